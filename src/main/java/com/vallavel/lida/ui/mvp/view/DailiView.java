/*
 * View contract that shows Daili and MYNCLogin data, reports an error message, and signals
 * completion through onFinish.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.tellelia.common.mvp.BaseActivity;

public interface DailiView extends BaseActivity{

    void showDaili(Daili daili);

    void showLogin(MYNCLogin myncLogin);

    void onFinish();

    void showError(String msg);
}
