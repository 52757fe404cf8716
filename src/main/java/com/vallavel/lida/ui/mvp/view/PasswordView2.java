/*
 * Extends BaseActivity with a callback delivering a UserPwdEntity and a data-free hideLoading
 * call.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface PasswordView2 extends BaseActivity {

    void showPassword(UserPwdEntity pwd);

    void hideLoading();
}
