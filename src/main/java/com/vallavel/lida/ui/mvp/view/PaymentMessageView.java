/*
 * Extends BaseActivity with one callback that passes a message string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface PaymentMessageView extends BaseActivity {

    void showMessage(String message);
}
