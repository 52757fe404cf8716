/*
 * Adds nothing to BaseActivity; UserInfoView3 builds on it as its parent type.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface BaseDataView2 extends BaseActivity {
}
