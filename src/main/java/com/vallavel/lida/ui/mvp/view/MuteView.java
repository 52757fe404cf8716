/*
 * Declares no methods of its own on top of BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface MuteView extends BaseActivity {
}
