/*
 * Extends BaseListView with callbacks for a WeChatPayInfo or a message, each tagged with a
 * payType, plus an int status.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;
import com.tellelia.ui.mvp.model.WeChatPayInfo;

public interface PayView3 extends BaseListView {
    void showWeChatPay(WeChatPayInfo weChatPayInfo, int payType);

    void showPayMessage(String msg, int payType);

    void showPayStatus(int status);
}
