/*
 * Receives a result as an int error code with two message strings, a UserPwdEntity, and a separate
 * error message string, each through its own callback.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface PasswordView extends BaseActivity {

  public abstract void showPasswordResult(int errCode, String errInfo, String devMsg);

  public abstract void showUserPwd(UserPwdEntity userPwdEntity);

  public abstract void showPwdError(String errorMsg);
}
