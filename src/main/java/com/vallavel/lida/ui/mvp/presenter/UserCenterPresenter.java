/*
 * Serves the agent user center. It loads the user's password details, the cloud goods list and the
 * index summary through NetEngine. It also logs in through RequestUtils against one of two portal
 * domains. The stored "Depot" setting decides which goods endpoint and which login domain are
 * used, so it must be set before these calls.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.mvp.view.DailiDetailView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

public class UserCenterPresenter extends BasePresenter<DailiDetailView> {

    public void loadUserPwd() {
        // The payload is cast to UserPwdEntity and shown without a status check.
        requestNormalData(NetEngine.getService().getUserPwd(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String from, int requestCode) {
                UserPwdEntity userPwdEntity = (UserPwdEntity) data;
                view.showUserPwd(userPwdEntity);
                return false;
            }
        });

    }

    public void loadCloudGoods() {
        // A stored Depot value of 2 picks the US goods endpoint; any other value, including unset,
        // picks the default endpoint.
        requestNormalData(SpUtils.getInt("Depot") == 2 ? NetEngine.getService().getCloudGoodsUS()
                : NetEngine.getService().getCloudGoods(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String from, int requestCode) {
                HasGoods goods = (HasGoods) data;
                view.showGoods(goods);
                return false;
            }
        });
    }

    public void login(Context context, String UserName, String password) {
        String domainPath;
        // Depot 2 selects the en portal domain, and every other value selects the k domain.
        if (SpUtils.getInt("Depot") == 2) {
            domainPath = "https://en.agent-portal.example/ServiceAPI/usercenter/";
        } else {
            domainPath = "https://k.agent-portal.example/ServiceAPI/usercenter/";
        }

        Map<String, String> param = new HashMap<>();
        param.put("UserName", UserName);
        param.put("password", password);
        // The base URL is set on RequestUtils before the call so that the relative login path
        // resolves against the chosen domain.
        RequestUtils.setBaseUrl(domainPath);
        RequestUtils.request(view.getContext(), "Manager.aspx?action=login", param, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String status) {
                // Status "-1" is ignored without any message. Status "1" parses data as MYNCLogin,
                // and any other status shows the server message as a toast.
                if (!status.equals("-1")) {
                    if (status.equals("1")) {
                        MYNCLogin mync = new Gson().fromJson(String.valueOf(data), MYNCLogin.class);
                        if (view != null) view.showLogin(mync);
                    } else {
                        ToastUtils.show(view.getContext(), message);
                    }
                }
                return false;
            }
        });
    }

    public void loadIndex() {
        requestNormalData(NetEngine.getService().getIndex2(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Status 1 with null data shows nothing. Any status other than 1 shows the server
                // message.
                if (res.getStatus() == 1) {
                    if (res.getData() != null) {
                        Daili daili = (Daili) res.getData();
                        view.showDaili(daili);
                    }
                } else {
                    ToastUtils.show(view.getContext(), res.getMsg());
                }
                return false;
            }
        });
    }


}
