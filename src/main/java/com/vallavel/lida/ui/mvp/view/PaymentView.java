/*
 * Extends BaseActivity with callbacks delivering a Daili, an MYNCLogin, an RTCAuthBean or a
 * WeChatPayInfo, plus data-free showLoading, hideLoading and showError calls. RTCAuthBean and
 * WeChatPayInfo come from a different model package than Daili and MYNCLogin.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.mvp.model.RTCAuthBean;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

public interface PaymentView extends BaseActivity {

    void showDaili(Daili order);

    void showMyncLogin(MYNCLogin loginInfo);

    void showRtcAuth(RTCAuthBean auth);

    void showPayInfo(WeChatPayInfo payInfo);

    void showLoading();

    void hideLoading();

    void showError();
}
