/*
 * Serves a pending order's payment screen: it loads PendingPaymentDetails, starts a payment
 * request whose result goes straight to listeners the caller supplies, cancels the order with a
 * direct OkHttp GET, and loads share info. Service calls go through BasePresenter's
 * requestNormalData. The cancel path parses the JSON itself, maps transport failures to toast
 * messages, and checks both view and its context before touching the UI.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.PendingPaymentDetails;
import com.vallavel.lida.ui.mvp.view.PendingPaymentView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptErrorListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPaymentPresenter extends BasePresenter<PendingPaymentView> {

    public void loadPendingPayment(String orderId) {
        requestNormalData(NetEngine.getService().getPendingPaymentDetails(orderId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Both the details and the status are handed over, so the view decides what a
                // status other than 1 means.
                PendingPaymentDetails pendingPaymentDetails = (PendingPaymentDetails) res.getData();
                view.showPendingPayment(pendingPaymentDetails, res.getStatus());
                return false;
            }
        });
    }


    public void goWxPay2(String orderId, String payType, OnAcceptResListener onAcceptResListener, OnAcceptErrorListener acceptErrorListener) {
        // Both listeners belong to the caller, so success and error handling for the payment
        // request happen outside this class.
        requestNormalData(NetEngine.getService().goWxPay(orderId, payType), onAcceptResListener, acceptErrorListener);
    }

    public void cancelOrder(String orderId) {
        String url = AppConfig.baseUrl;
        OkHttpClient client = NetEngine.getClient();
        OkHttpUtils okHttpUtils = new OkHttpUtils(client);
        // Type "1" and the order id are sent as query parameters to cancel_order under
        // AppConfig.baseUrl.
        OkHttpUtils.get().url(url + "User/EleOrderNew/cancel_order")
                .addParams("type", "1")
                .addParams("oid", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // status must be an int and info a string. If either is missing,
                            // JSONException is thrown and the view gets the load_error toast.
                            int status = object.getInt("status");
                            String info = object.getString("info");
                            if (view != null && view.getContext() != null) {
                                view.showPaymentStatus(status, info);
                            } else return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (view != null && view.getContext() != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // No network gives net_error. With a network, a SocketTimeoutException or
                        // SocketException gives time_out and any other exception load_error.
                        // Nothing is shown once the view or its context is gone.
                        if (view != null && view.getContext() != null)
                            if (NetworkUtils.isNetworkConnected(view.getContext()))
                                if ((e instanceof SocketTimeoutException) || (e instanceof SocketException)) {
                                    view.toast(R.string.time_out);
                                } else {
                                    view.toast(R.string.load_error);
                                }
                            else view.toast(R.string.net_error);
                        else return;
                    }
                });
    }

    public void loadShareInfo(String order_id) {
        requestNormalData(NetEngine.getService().getEleOrderUserShare(order_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                Log.e("--shyyy--","res==: "+res);
                // Status 1 passes the message and the url field to showPaymentPair; any other
                // status toasts the message.
                if (res.getStatus() == 1) {
                    view.showPaymentPair(res.getMsg(),res.geturl());
                } else {
                    ToastUtils.show(view.getContext(),res.getMsg());
                }
                return false;
            }
        });
    }
}
