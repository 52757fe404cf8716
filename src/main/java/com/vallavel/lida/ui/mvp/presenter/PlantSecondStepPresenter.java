/*
 * Serves the second step of a stock factory order through two separate requests, each answering
 * through the bound view. recognizeAddress asks the service for the address recognised from mid
 * and shows it. submitOrder posts the form params to an endpoint picked by the stored Depot value
 * and hands the reply's datas to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.vallavel.lida.ui.mvp.view.PlantSecondStepView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of a stock factory order: recognises an address from pasted text and submits the
 * depot order built from the address form.
 */
public class PlantSecondStepPresenter extends BasePresenter<PlantSecondStepView> {
    /**
     * A status of 1 shows the parsed address; any other status only toasts the server message and
     * leaves the form as it was.
     */
    public void recognizeAddress(String mid) {

        requestNormalData(NetEngine.getService().getAddressInfo(mid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res normalRes) {
                if (normalRes.getStatus() == 1) {
                    // The cast relies on getData holding an AddressInfoEntity for this call; any
                    // other type throws ClassCastException here.
                    AddressInfoEntity addressInfoEntity = (AddressInfoEntity) normalRes.getData();
                    view.showAddress(addressInfoEntity);
                } else {
                    ToastUtils.show(view.getContext(), normalRes.getMsg());
                }
                return false;
            }
        });
    }

    public void submitOrder(HashMap<String, String> params) {

        String url;
        // A stored Depot value of 2 sends the order to the country endpoint; any other value, for
        // example 1, goes to the create endpoint.
        if (SpUtils.getInt("Depot") == 2) {
            url = AppConfig.baseUrl + "User/DepotOrderCountry/order_20180730";
        } else {
            url = AppConfig.baseUrl + "User/DepotOrder/create";
        }
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request clears the address form, but only while a view is still
                        // bound.
                        if (view != null) {
                            view.clearAddress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {
                        try {
                            // A reply without a status, info or datas key throws JSONException,
                            // which is only printed, so the view gets neither the datas nor a
                            // toast.
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            if (status.equals("1")) {
                                String datas = jsonObject.getString("datas");
                                view.showAddressError(datas);
                            } else {
                                ToastUtils.show(view.getContext(), info);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


}
