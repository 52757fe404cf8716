/*
 * Extends BaseActivity with one callback taking a WeChatPayInfo, the same type WeChatPayView
 * receives.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

public interface WeChatPayResultView extends BaseActivity {

    void showPayResult(WeChatPayInfo result);
}
