/*
 * An empty extension of BaseActivity with no methods declared.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface SlimView extends BaseActivity {
}
