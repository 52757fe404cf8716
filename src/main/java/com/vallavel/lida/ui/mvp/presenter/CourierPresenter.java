/*
 * Loads courier or express data, searches clients and places orders for a DeliveryView2.
 * loadCourier and placeOrder go through the base-class request helpers with NetEngine service
 * calls, while loadClients issues its own OkHttp GET and parses the JSON reply by hand. The stored
 * "Depot" setting picks which endpoint and which view method loadCourier uses.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.model.DeliveryDetails;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.vallavel.lida.ui.mvp.view.DeliveryView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CourierPresenter extends BasePresenter<DeliveryView2> {

    public void loadCourier() {
        // A Depot value of 2 selects the US courier endpoint and a DeliveryDetails payload; any
        // other value uses the express endpoint and an ExpressDelivery payload.
        if (SpUtils.getInt("Depot")==2) {
            requestPageNormalData(NetEngine.getService().getCourierUS(), (data, msg, code) -> {
                view.showDeliveryDetails((DeliveryDetails) data);
                return false;
            });
        }else {
            requestPageNormalData(NetEngine.getService().getExpress(), (data, msg, code) -> {
                view.showDeliveryExpress((ExpressDelivery) data);
                return false;
            });
        }
    }

    public void loadClients(String searchKey, String page) {
        // This bypasses the base request helpers, so errors, status and parsing are handled in the
        // callback below; k carries the search key and p the page, both as strings.
        OkHttpUtils.get()
                .url(AppConfig.baseUrl + "User/Kehu/index")
                .addParams("k", searchKey)
                .addParams("p", page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Both callbacks return early when view is null, since the request can
                        // finish after the view is gone.
                        if (view == null) return;
                        // The error toast is chosen in order: no network first, then socket
                        // timeout or socket errors, then a generic load error.
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String msg, int id) {
                        if (view == null) return;
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            // If the status, info, datas or total key is missing, getString throws
                            // JSONException, which is caught below and only logged.
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            String datas = jsonObject.getString("datas");
                            String total = jsonObject.getString("total");
                            // A total of 0 ends handling without calling showClients, so the view
                            // keeps whatever list it already shows.
                            if (!TextUtils.isEmpty(total) && Integer.parseInt(total) == 0) {
                                return;
                            }
                            // msg is the raw body that was already parsed, so this check does not
                            // test datas.
                            if (!TextUtils.isEmpty(msg)) {
                                Gson gson = new Gson();
                                // Gson decodes datas into a List<Client> through a TypeToken,
                                // because the generic element type would otherwise be erased.
                                List<Client> list = gson.fromJson(datas, new TypeToken<List<Client>>() {
                                }.getType());
                                if (view != null) {
                                    view.showClients(list);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * When the callback runs, the server message is toasted and onDeliveryEmpty signals the view;
     * the final true is a flag for the base helper.
     */
    public void placeOrder(HashMap<String, String> params) {
        requestNormalData(NetEngine.getService().getOrder(params), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                ToastUtils.show(view.getContext(), msg);
                view.onDeliveryEmpty();
                return false;
            }
        }, true);
    }
}
