/*
 * Extends BaseActivity with nine callbacks: an error with an int code, four typed payloads, an
 * account and password pair, and argument-free start, finish and retry signals.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.MaJiDuo;
import com.tellelia.common.mvp.BaseActivity;

public interface MJDLoginView extends BaseActivity {
    void showMjdError(int code, String msg);

    void showMjdLogin(MJDLogin mjdLogin);

    void showMyncLogin(MYNCLogin myncLogin);

    void showMyncLoginInfo(MYNCLoginInfo myncLoginInfo);

    void showMaJiDuo(MaJiDuo majiduo);

    /**
     * Receives both values as plain Strings.
     */
    void showMjdCredentials(String account, String password);

    void onMjdStart();

    void onMjdFinish();

    void onMjdRetry();
}
