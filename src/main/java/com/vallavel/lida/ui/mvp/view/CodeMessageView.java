/*
 * Extends BaseActivity with one callback pairing an int code with a message.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface CodeMessageView extends BaseActivity {
    void showCodeMessage(int code, String msg);
}
