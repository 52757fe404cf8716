/*
 * Presenter for WithdrawView covering withdrawal. It reads the withdrawable amount from user info,
 * fetches WeChat pay parameters for an order number, and submits a withdrawal, showing the server
 * message as a toast when the status is not 1.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.mvp.model.WithdrawEntity;
import com.vallavel.lida.ui.mvp.view.WithdrawView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    /**
     * 可提现金额
     */
    public synchronized void loadUserInfo() {
        // The synchronized modifier holds the presenter's lock only for this method body.
        requestNormalData(NetEngine.getService().getUserInfo(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                UserInfo info = (UserInfo) data;
                // A null UserInfo produces no view call; otherwise only the amount field reaches
                // the view, through showWithdrawError.
                if (info != null) {
                    view.showWithdrawError(info.amount);
                }
                return false;
            }
        });
    }

    /**
     * 微信支付参数
     */
    public void loadPayInfo(String out_trade_no) {
        requestNormalData(NetEngine.getService().getPayInfo(out_trade_no), ((data, msg, code) -> {
            WeChatPayInfo body = (WeChatPayInfo) data;
            view.showWeChatPay(body);
            return false;
        }));
    }


    /**
     * 提现操作
     */
    public void withdraw(String money, String type) {
        requestNormalData(NetEngine.getService().getWxTixianTo(money, type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Status 1 passes the WithdrawEntity to showWithdraw; any other status shows
                // res.getMsg() as a toast instead.
                if (res.getStatus() == 1) {
                    WithdrawEntity data = (WithdrawEntity) res.getData();
                    view.showWithdraw(data);
                } else {
                    ToastUtils.show(view.getContext(), res.getMsg());
                }
                return false;
            }
        });
    }
}
