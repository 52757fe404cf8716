/*
 * Feeds the purse view from separate requests: user data, purse message data, an interest lookup,
 * an order list and a transfer. Four of the five methods use requestNormalData with a listener
 * that casts the response data. getInterest instead calls a fixed endpoint through OkHttpUtils
 * with NetEngine's client and parses the JSON by hand. It then also starts getPurseOrders with
 * type "2". No state is kept between calls.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseLiLv;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseZhuanZhang;
import com.vallavel.lida.ui.mvp.model.InfoDataEntity;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.mvp.view.ElectronicPurseView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PurseManagePresenter extends BasePresenter<ElectronicPurseView> {
    public void getUserPwd() {
        requestNormalData(NetEngine.getService().getUserPwd(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res response) {

                // The data is cast and passed on without a null check; data of another type throws
                // ClassCastException.
                UserPwdEntity userPwdEntity = (UserPwdEntity) response.getData();
                view.showPurseUserPwd(userPwdEntity);
                return false;
            }
        });
    }

    public void getPurseMessage(String apiId) {
        requestNormalData(NetEngine.getService().getInfoData(apiId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res response) {
                InfoDataEntity infoDataEntity = (InfoDataEntity) response.getData();
                // A null entity leaves the view untouched; otherwise only its data field is shown.
                if (infoDataEntity != null) {

                    view.showPurseMessage(infoDataEntity.data);
                }
                return false;
            }
        });
    }

    public void getInterest(String apiId, String ns_level) {

        // A new OkHttpUtils wraps the client from NetEngine, so this request runs on that client
        // rather than the default instance.
        OkHttpUtils okHttpUtils = new OkHttpUtils(NetEngine.getClient());
        // The query carries api_id and agent_level, the latter taken from ns_level.
        String url = AppConfig.baseUrl + "User/ElePackage/daili_prob";
        okHttpUtils
                .get()
                .url(url)
                .addParams("api_id", apiId)
                .addParams("agent_level", ns_level)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // When the view is null on arrival nothing happens. Otherwise the view
                        // refreshes and the inherited showError reports the exception.
                        if (view != null) {
                            view.onPurseRefresh();
                            showError(e);
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    private void handleResponse(String response, int id) {
                        // Same null guard as onError, so a response that arrives with no view is
                        // dropped.
                        if (view == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            // On status "1" the datas string is parsed by Gson into
                            // ElectronicPurseLiLv. Otherwise the view refreshes and toasts info. A
                            // missing key throws, the exception is printed and the view refreshes.
                            if (status.equals("1")) {
                                String datas = jsonObject.getString("datas");
                                Gson gson = new Gson();
                                ElectronicPurseLiLv electronicPurseLiLv = gson.fromJson(datas, ElectronicPurseLiLv.class);
                                view.showInterest(electronicPurseLiLv);
                            } else {
                                view.onPurseRefresh();
                                view.toast(info);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.onPurseRefresh();
                        }
                    }
                });
        // getPurseOrders starts right after the interest request is sent, not after it answers, so
        // the two results may reach the view in either order. ns_level serves as the goods id.
        getPurseOrders(ns_level, "2");
    }

    public void transfer(String amount, String ns_level, String message, String type) {
        requestNormalData(NetEngine.getService().postTransferCoin(amount, ns_level, message, type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res t) {
                // The local message shadows the parameter, so the view gets the server's text, not
                // the caller's. All three values go out whatever the status.
                ElectronicPurseZhuanZhang purseZhuanZhang = (ElectronicPurseZhuanZhang) t.getData();
                int status = t.getStatus();
                String message = t.getMsg();
                view.showTransfer(status, message, purseZhuanZhang);

                return false;
            }
        });
    }

    public void getPurseOrders(String id, String type) {
        // Only id reaches the request. type is not sent and only tags the list when it is handed
        // to the view.
        requestNormalData(NetEngine.getService().getZhuGoods(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res response) {
                ArrayList purseOrders = (ArrayList) response.getData();
                view.showPurseOrders(purseOrders, type);

                return false;
            }
        });

    }
}
