/*
 * Requests payment info for a shop order through shopGoWxPay. For status 1 the WeChatPayInfo data
 * goes to the view; any other status shows the server message as a toast.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.WeChatPayResultView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class ShopPayPresenter extends BasePresenter<WeChatPayResultView> {

    /**
     * 微信支付
     */
    public void requestWxPay(String orderId) {
        requestNormalData(NetEngine.getService().shopGoWxPay(orderId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    // The cast assumes a status 1 reply always carries WeChatPayInfo data.
                    WeChatPayInfo payInfo = (WeChatPayInfo) res.getData();
                    view.showPayResult(payInfo);
                } else {
                    ToastUtils.show(view.getContext(), res.getMsg());
                }

                return false;
            }
        });
    }
}
