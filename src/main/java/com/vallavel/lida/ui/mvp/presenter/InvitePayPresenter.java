/*
 * Handles the invite flow through requestNormalData. One method fetches payment info for an order
 * and passes it to the view. The other submits the applicant's name, phone, region, address and
 * time, and shows the server's reply.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PayMessageView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.utils.NetEngine;

public class InvitePayPresenter extends BasePresenter<PayMessageView> {

    public void requestInvitePay(String oid) {
        requestNormalData(NetEngine.getService().applyPayInvite(oid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // getData() is cast straight to WeChatPayInfo with no status check, so this relies
                // on the service call producing that type.
                WeChatPayInfo weChatPayInfo = (WeChatPayInfo) res.getData();
                view.showPayInfo(weChatPayInfo);
                return false;
            }
        });
    }

    /**
     * 提交申请信息
     */
    public void applyInvite(String trueName, String mobile, String province, String city, String address, String invtime) {
        requestNormalData(NetEngine.getService().applyAdd(trueName, mobile, province, city, address, invtime), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Status 1 shows the data as a String message; any other status toasts getMsg()
                // instead.
                if (res.getStatus() == 1) {
                    view.showMessage((String) res.getData());
                } else {
                    view.toast(res.getMsg());
                }
                return false;
            }
        });
    }
}
