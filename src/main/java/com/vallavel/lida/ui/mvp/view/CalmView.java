/*
 * An empty extension of BaseActivity that declares no further methods.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface CalmView extends BaseActivity {
}
