/*
 * Drives the pending-payment detail screen: it loads the order details, cancels the order, fetches
 * share text and a url, and starts payment. Most calls go through requestNormalData and NetEngine.
 * Cancelling instead builds a GET request directly with OkHttpUtils against AppConfig.baseUrl and
 * parses the JSON reply itself. Results and errors reach the StockPayDetailsView through setData,
 * setCancleResult, setOrderShare and toast.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.PendingPaymentDetails;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockPayDetailsView;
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

import org.json.JSONException;
import org.json.JSONObject;

public class StockPayDetailsPresenter extends BasePresenter<StockPayDetailsView> {
    //获取待支付详情
    public void getPendingPaymentDetails(String order_id) {
        requestNormalData(NetEngine.getService().getYunOrderInfo(order_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The data is cast to PendingPaymentDetails and passed on together with the
                // status, so the view has to handle statuses other than success.
                PendingPaymentDetails mData = (PendingPaymentDetails) res.getData();
                view.setData(mData, res.getStatus());
                return false;
            }
        });
    }
    public void cancleOrder(String order_id) {
        String url = AppConfig.baseUrl;
        new OkHttpUtils(NetEngine.getClient());
        // GET to baseUrl plus "User/YunOrder/cancel" with order_id as a query parameter; the
        // outcome arrives through this StringCallback instead of the presenter's own listeners.
        OkHttpUtils
                .get()
                .url(url + "User/YunOrder/cancel")
                .addParams("order_id", order_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view or its context may be gone by the time the request finishes, so
                        // nothing is shown then.
                        if (view != null && view.getContext() != null) {
                            // Errors are checked in order: no network first, then a socket timeout
                            // or socket error, then anything else. For example, a timeout while
                            // online shows time_out.
                            if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                                view.toast(R.string.net_error);
                            } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                view.toast(R.string.time_out);
                            } else {
                                view.toast(R.string.load_error);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = null;
                        try {
                            // The response must be JSON with an int "status" and a string "info".
                            // Bad JSON or a missing key is printed and shown as the general load
                            // error.
                            jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String message = jsonObject.getString("info");
                            // setCancleResult receives whatever status the server sent, success or
                            // not; only parsing failures are handled here.
                            if (view != null && view.getContext() != null) {
                                view.setCancleResult(status, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (view != null && view.getContext() != null) {
                                view.toast(R.string.load_error);
                            }
                        }

                    }
                });

    }


    public void getEleOrderShare(String order_id) {
        requestNormalData(NetEngine.getService().getYunOrderShare(order_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The full response is logged before the status is checked.
                Log.e("--shyyy--","res==: "+res);
                // Status 1 passes the message and url to setOrderShare; any other status only
                // toasts the message.
                if(res.getStatus() == 1){
                    view.setOrderShare(res.getMsg(),res.geturl());
                }else {
                    ToastUtils.show(view.getContext(),res.getMsg());
                }
                return false;
            }
        });
    }

    //调用支付  网络请求获取参数
    public void goPay(String orderId, String payWay, OnAcceptResListener onAcceptResListener, OnAcceptErrorListener listener) {
        // The caller's listeners receive the result and errors; this presenter adds nothing to
        // them.
        requestNormalData(NetEngine.getService().goOrderPay(orderId, payWay), onAcceptResListener, listener);
    }
}
