/*
 * Handles sharing, submitting and paying for an order. loadShareInfo fetches share details for a
 * bill number, and commitOrder submits an order from a parameter map. Both handle the Res here and
 * update NewOrderView. payWx and commitOrderWithCallbacks only build the request and pass the
 * caller's own success and error listeners to requestNormalData. All handling for those two is
 * left to the caller.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.model.EleOrderNewOrder;
import com.vallavel.lida.ui.mvp.view.NewOrderView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptErrorListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import network.RequestCall2;

import java.util.HashMap;

public class EleOrderSharePresenter extends BasePresenter<NewOrderView> {
    public void loadShareInfo(String bill_no) {
        RequestCall2 userShareAPI = NetEngine.getService().getEleOrderUserShare(bill_no);
        requestNormalData(userShareAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                Log.e("--shyyy--", "res==: " + res);
                // On status 1 the response's message and URL go to showNewOrderError. Otherwise
                // only the message is toasted.
                if (res.getStatus() == 1) {
                    String msg = res.getMsg();
                    String url = res.geturl();
                    view.showNewOrderError(msg, url);
                } else {
                    ToastUtils.show(view.getContext(), res.getMsg());
                }
                return false;
            }
        });
    }

    /**
     * Both listeners come from the caller, so this presenter does nothing with the payment
     * response.
     */
    public void payWx(String sharecode, String paytype, OnAcceptResListener onAcceptResListener, OnAcceptErrorListener onAcceptErrorListener) {
        RequestCall2 myOrdersAPI = NetEngine.getService().goWxPay(sharecode, paytype);
        requestNormalData(myOrdersAPI, onAcceptResListener, onAcceptErrorListener);
    }

    public void commitOrder(HashMap<String, String> hashMap) {
        RequestCall2 commitOrderAPI = NetEngine.getService().commitEleOrderCreate(hashMap);
        requestNormalData(commitOrderAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Status 1 carries an EleOrderNewOrder for the view. Any other status toasts the
                // server message and shows the empty order state.
                if (res.getStatus() == 1) {
                    EleOrderNewOrder shareSubmitOrderData = (EleOrderNewOrder) res.getData();
                    view.showNewOrder(shareSubmitOrderData);
                } else {
                    ToastUtils.show(view.getContext(), res.getMsg());
                    view.showNewOrderEmpty();
                }
                return false;
            }
        });
    }

    /**
     * Calls commitEleOrderCreate2 rather than commitEleOrderCreate and leaves the response
     * entirely to the caller's listeners.
     */
    public void commitOrderWithCallbacks(HashMap<String, String> hashMap, OnAcceptResListener onAcceptResListener, OnAcceptErrorListener onAcceptErrorListener) {
        RequestCall2 commitOrderAPI = NetEngine.getService().commitEleOrderCreate2(hashMap);
        requestNormalData(commitOrderAPI, onAcceptResListener, onAcceptErrorListener);
    }
}
