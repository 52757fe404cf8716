/*
 * View contract that shows Daili, MYNCLogin, UserPwdEntity and HasGoods data, each through its own
 * single-argument callback; it extends BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface DailiDetailView extends BaseActivity{
    void showDaili(Daili daili);

    void showLogin(MYNCLogin myncLogin);

    void showUserPwd(UserPwdEntity userPwd);

    void showGoods(HasGoods hasGoods);
}
