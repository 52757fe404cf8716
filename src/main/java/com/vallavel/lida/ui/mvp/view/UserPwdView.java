/*
 * Extends BaseActivity with callbacks for a code, message and status result, a UserPwdEntity, or a
 * plain message.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface UserPwdView extends BaseActivity {
    void showUserPwdResult(int code, String msg, String lineStatus);

    void showUserPwd(UserPwdEntity entity);

    void showUserPwdMessage(String msg);
}
