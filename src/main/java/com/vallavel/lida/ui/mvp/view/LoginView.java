/*
 * Two-way contract: the view returns a ReqLogin when asked, and accepts an account and password to
 * store.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.req.ReqLogin;
import com.tellelia.common.mvp.BaseActivity;

public interface LoginView extends BaseActivity {
    /**
     * 获取点击前的账号和密码
     */
    ReqLogin getLoginRequest();
    /**
     * 存储账号和密码
     */
    void saveLoginCredentials(String account, String password);

}
