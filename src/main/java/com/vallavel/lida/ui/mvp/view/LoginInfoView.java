/*
 * Extends BaseActivity with callbacks delivering a Daili, an MYNCLogin or an MYNCLoginInfo, plus a
 * data-free hideLoading call.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface LoginInfoView extends BaseActivity {

    void showDaili(Daili order);

    void showMyncLogin(MYNCLogin loginInfo);

    void showMyncLoginInfo(MYNCLoginInfo loginInfo);

    void hideLoading();
}
