/*
 * Drives agent registration through two server calls whose results go to the attached PayView2.
 * loadWapUrl sends a raw GET on NetEngine's OkHttp client, reads a url from the JSON reply and
 * passes it, with the caller's order id, to showPayResult; a failed request becomes one of three
 * toasts. registerAgent sends the form fields through the base presenter's request helper, toasts
 * the server message and, on status 1, asks the view for its empty state.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.PayView2;
import com.tellelia.common.mvp.BasePresenter;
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

public class AgentRegisterPresenter extends BasePresenter<PayView2> {

    /**
     * orderId is not sent to the server; it only travels with the returned url to showPayResult.
     */
    public void loadWapUrl(String orderId) {
        OkHttpClient client = NetEngine.getClient();
        // Builds an OkHttpUtils around the client from NetEngine, so this GET runs on that client.
        OkHttpUtils okHttpUtils = new OkHttpUtils(client);
        okHttpUtils.get().url(AppConfig.baseUrl + "User/index/getWapUrl")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Connectivity is checked first, so a timeout while offline still shows
                        // net_error; only when connected does the exception type choose between
                        // time_out and load_error.
                        if (!NetworkUtils.isNetworkConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A body that is not JSON or has no "url" key throws JSONException and
                            // ends in the load_error toast instead of showPayResult.
                            JSONObject jsonObject = new JSONObject(response);
                            String url = jsonObject.getString("url");
                            view.showPayResult(url, orderId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.toast(R.string.load_error);
                        }
                    }
                });
    }

    public void registerAgent(String arealevel, String agentgrade, String recenttrade, String agent,
                              String username, String password, String securitypwd, int paytype,
                              String winxinid, String servingtrade, String kehu, String txnAmt,
                              String phone, String region, String authCode) {
        // The service takes the pay type as text, so for example 2 is sent as "2".
        String type = String.valueOf(paytype);
        requestNormalData(NetEngine.getService().newRegisterDaiLiProxy(arealevel, agentgrade, recenttrade, agent,
                username, password, securitypwd, type, winxinid, servingtrade, kehu, txnAmt,
                phone, region, authCode), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                String msg = res.getMsg();
                int status = res.getStatus();
                // If the view has been detached by the time the reply arrives, neither the toast
                // nor the empty state is shown.
                if (view != null) {
                    ToastUtils.show(view.getContext(), msg);
                    // Only status 1 moves the view on; every other status only shows the server
                    // message.
                    if (status == 1) {
                        view.showPayEmpty();
                    }
                }
                return false;
            }
        });

    }
}
