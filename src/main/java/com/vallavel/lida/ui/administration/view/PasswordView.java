/*
 * Receives either a password-change reply string or a bare error signal.
 */
package com.vallavel.lida.ui.administration.view;

import com.tellelia.common.mvp.BaseView;

public interface PasswordView extends BaseView {
    void showPasswordResult(String back);
    void showPasswordError();
}
