/*
 * Calls three delivery endpoints under AppConfig.baseUrl through OkHttpUtils: fetch an automatic
 * code, check a code, and submit a sale. Each callback's onResponse casts the reply to a String
 * and reads it as JSON in its own parseResponse. Results reach SearchSetView2 only while the view
 * is non-null. The first two calls share one error mapping: with a network available, socket
 * timeouts and socket errors toast time_out and other errors toast load_error; with no network
 * they toast net_error. The sale call instead calls onSetStart on any error. No state is kept
 * between calls.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.SearchSetView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryCodePresenter extends BasePresenter<SearchSetView2> {
    public void requestAutoCode() {
        // This outer try swallows anything thrown while building or starting the request, so a
        // failure there shows nothing to the user.
        try {
            OkHttpUtils okHttpUtils = new OkHttpUtils(NetEngine.getClient());
            OkHttpUtils.post().url(AppConfig.baseUrl + "Antifake/Delivery/autoCode").build().execute(new StringCallback() {
                public void parseResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Any parse problem, including a non-JSON body or a missing datas field,
                        // falls into the broad catch below and toasts load_error.
                        String datas = jsonObject.getString("datas");
                        if (view != null) {
                            view.showSetMessage(datas);
                        }
                    } catch (Exception ignore) {
                        if (view != null) {
                            view.toast(R.string.load_error);
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (view == null) return;
                    if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                        // Example: a read timeout throws SocketTimeoutException and shows
                        // time_out, while an unknown host is neither type and shows load_error.
                        if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view == null) return;
                            view.toast(R.string.time_out);
                        } else {
                            if (view == null) return;
                            view.toast(R.string.load_error);
                        }
                    } else {
                        if (view == null) return;
                        view.toast(R.string.net_error);
                    }
                }

                @Override
                public void onResponse(Object response, int id) {
                    parseResponse((String) response, id);
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts the code and passes status and info to the view together with the caller's id. The
     * callback names its own request id id_2 so that the method's id stays visible inside it, and
     * that outer id is what showSetTriple receives.
     */
    public void checkCode(String code, int id) {
        OkHttpUtils okHttpUtils = new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.post().url(AppConfig.baseUrl + "Antifake/Delivery/checkCode").addParams("code", code).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id_2) {
                parseResponse((String) response, id_2);
            }

            public void parseResponse(String response, int id_2) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");
                    if (view != null) {
                        view.showSetTriple(status, info, id);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id_2) {
                if (view == null) return;
                if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                    if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                        if (view == null) return;
                        view.toast(R.string.time_out);
                    } else {
                        if (view == null) return;
                        view.toast(R.string.load_error);
                    }
                } else {
                    if (view == null) return;
                    view.toast(R.string.net_error);
                }
            }
        });
    }

    /**
     * Sends a GET with the order number, target customer id, code list and remark as query
     * parameters, and shows the reply's status and info through showSetPair.
     */
    public void addSale(String id,String customerId, String data,String remarks) {
        OkHttpUtils okHttpUtils = new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get().url(AppConfig.baseUrl + "Antifake/Delivery/salesAdd").addParams("orderNo", id).addParams("ToCustomer_ID",customerId).addParams("codes", data).addParams("Remark",remarks).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }

            public void parseResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");
                    if (view != null) {
                        view.showSetPair(status, info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Any request failure calls onSetStart with no message, unlike the toast mapping
                // the other two calls use.
                if (view != null) {
                    if (view != null) {
                        view.onSetStart();
                    }
                }
            }
        });
    }
}
