/*
 * Handles later order steps: fetching share text and a url for an order, submitting an order from
 * a parameter map, and two pass-through calls for payment and express data whose listeners come
 * from the caller. Share and submit treat status 1 as success and otherwise toast the server
 * message. Submit also reports a failure to the view.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.model.EleOrderNewOrder;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockMillTwoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptErrorListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.HashMap;

public class StockMillTwoPresenter extends BasePresenter<StockMillTwoView> {
    public void getEleOrderShare(String order_id) {
        requestNormalData(NetEngine.getService().getYunOrderShare(order_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The full response is logged before the status is checked.
                Log.e("--shyyy--","res==: "+res);
                if(res.getStatus() == 1){
                    // Other statuses only toast, and setOrderShare is not called.
                    view.setOrderShare(res.getMsg(),res.geturl());
                }else {
                    ToastUtils.show(view.getContext(),res.getMsg());
                }
                return false;
            }
        });
    }

    //囤货
    public void setSubmitOrder(HashMap<String, String> map) {
        requestNormalData(NetEngine.getService().upYunOrder(map), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    // The success payload must be an EleOrderNewOrder, or the cast throws.
                    view.setMoveSuccess((EleOrderNewOrder) res.getData());
                } else {
                    ToastUtils.show(view.getContext(), res.getMsg());
                    // Called after the toast so the view can react to the rejected submission.
                    view.setOrderFailure();
                }
                return false;
            }
        });
    }

    //调用支付  网络请求获取参数
    public void goPay(String orderId, String payWay, OnAcceptResListener onAcceptResListener, OnAcceptErrorListener listener) {
        // The caller's listeners receive both results and errors; nothing here touches the view.
        requestNormalData(NetEngine.getService().goOrderPay(orderId, payWay), onAcceptResListener, listener);
    }

    public void getExpress(HashMap<String, String> map, OnAcceptResListener onAcceptResListener, OnAcceptErrorListener listener) {
        // Uses the map form of getYunOrder, not the url-and-flag form used in
        // StockMillOnePresenter.
        requestNormalData(NetEngine.getService().getYunOrder(map), onAcceptResListener, listener);
    }
}
