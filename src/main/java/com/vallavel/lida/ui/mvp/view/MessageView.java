/*
 * Extends BaseActivity with a single callback that takes one message string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface MessageView extends BaseActivity {
    void showMessage(String msg);

}
