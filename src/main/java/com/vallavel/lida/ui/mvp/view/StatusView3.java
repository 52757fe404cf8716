/*
 * Extends BaseActivity with one callback carrying a status message string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface StatusView3 extends BaseActivity {

    void showStatus(String msg);
}
