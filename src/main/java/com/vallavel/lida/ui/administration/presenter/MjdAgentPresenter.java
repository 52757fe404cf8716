/*
 * Feeds the agent screen from two sources. The app service, reached through NetEngine, supplies
 * index data, password change and the team agent list. A partner service, reached with OkHttpUtils
 * GET, handles the user check and the customer list. Partner replies are parsed with Gson into
 * MJDLogin or a list of TreamAnAgentMJD and handed to AgentView if it still exists. Both partner
 * calls share one error mapping to time_out, load_error or net_error toasts. getData is the only
 * method that changes NetEngine's API base URL, and it does so before building its request.
 */
package com.vallavel.lida.ui.administration.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.administration.view.AgentView;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;

public class MjdAgentPresenter extends BasePageListPresenter<AgentView> {
    public void loadIndex() {
        requestNormalData(NetEngine.getService().getIndex2(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                // The cast to Daili runs before the status check, so the data must be a Daili or
                // null for every status; showDaili runs only when status is 1.
                Daili daili = (Daili) res.getData();
                if (status == 1) {
                    view.showDaili(daili);
                }
                return false;
            }
        });
    }

    public void changePassword(String pwd) {
        requestNormalData(NetEngine.getService().changePsw(pwd));
    }

    public void checkUser(String account, String pwd) {
        OkHttpUtils okHttpUtils = new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get().url("http://partner-b.example/checkuser.ashx?").addParams("userName", account).addParams("userPwd", pwd).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }

            public void parseResponse(String response, int id) {
                Gson gson = new Gson();
                // The whole body maps to MJDLogin with no status check here. An empty body gives
                // null, which is still passed to showMjdLogin.
                MJDLogin login = gson.fromJson(response, MJDLogin.class);
                if (view != null) {
                    view.showMjdLogin(login);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    return;
                }
                // The network check comes first, so an offline device reports net_error even when
                // the exception is a socket error.
                if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                    if (e instanceof SocketTimeoutException
                            || e instanceof SocketException) {
                        view.toast(R.string.time_out);
                    } else {
                        view.toast(R.string.load_error);
                    }
                } else {
                    view.toast(R.string.net_error);
                }
            }
        });
    }

    public void loadAgents(String mjdUserId) {
        OkHttpUtils okHttpUtils = new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get().url("http://partner-b.example/custlist.ashx?").addParams("user_id", mjdUserId).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }

            public void parseResponse(String response, int id) {
                // An empty or null body is ignored and triggers no view callback.
                if (!TextUtils.isEmpty(response)) {
                    List<TreamAnAgentMJD> treamAnAgentMJDS;
                    try {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // TreamAnAgentMJD objects instead of generic maps.
                        treamAnAgentMJDS = new Gson().fromJson(response, new TypeToken<List<TreamAnAgentMJD>>() {
                        }.getType());
                    } catch (com.google.gson.JsonParseException e) {
                        // A body that is not a JSON array of the expected shape toasts load_error
                        // and returns before the view receives anything.
                        if (view != null) view.toast(R.string.load_error);
                        return;
                    }
                    if (view != null) {
                        view.showMjdCustomers(treamAnAgentMJDS);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                    if (e instanceof SocketTimeoutException
                            || e instanceof SocketException) {
                        view.toast(R.string.time_out);
                    } else {
                        view.toast(R.string.load_error);
                    }
                } else {
                    view.toast(R.string.net_error);
                }
            }
        });
    }

    @Override
    public void getData() {
        // The base URL is switched before getService is called, so the service used for the
        // team-agent request is obtained after the switch.
        NetEngine.changeApiBaseUrl("https://backend.example/");
        // Requests the team agents with two fixed "1" arguments and leaves delivery of the result
        // to the base class's list handling.
        requestNormalListData(NetEngine.getService().getMYNCTeamAgent("1", "1"));
    }
}
