/*
 * Extends BaseDataView2, which itself adds nothing to BaseActivity, with one UserInfo callback.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.UserInfo;

public interface UserInfoView3 extends BaseDataView2 {

    void showUserInfo(UserInfo userInfo);
}
