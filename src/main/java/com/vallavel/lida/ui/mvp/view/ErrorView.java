/*
 * Empty extension of BaseActivity that adds no callbacks of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface ErrorView extends BaseActivity {
}
