/*
 * Receives NeedUserInfo paired with a message string, a UserInfo, a no-argument refresh signal,
 * and an error string, each through its own callback.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface UserInfoView2 extends BaseActivity {

  void showNeedUserWithMessage(NeedUserInfo needUserInfo, String str);

  void showUserInfo(UserInfo userInfo);

  void onUserRefresh();

  void onUserError(String str);
}
