/*
 * Presenter for a LoginInfoView. It loads agent data from the base url and makes two calls against
 * a server url read from SpUtils: a manager login check and a username/password login. Replies are
 * mapped with Gson and passed on only while a view is attached. Agent data failures hide loading.
 * The transport-error handlers of the two server-url calls make no view calls.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.view.LoginInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;

public class ManagerLoginPresenter extends BasePresenter<LoginInfoView> {

    /**
     * Same endpoint and parsing as AccountPresenter2.requestDaili, but failures hide loading
     * instead of toasting.
     */
    public void loadAgentInfo() {
        OkHttpUtils
                .get()
                .url(AppConfig.baseUrl + "User/Daili/index2")
                .build()
                .execute(
                        new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    org.json.JSONObject object = new org.json.JSONObject(response);
                                    // status and info must both be present. If either is missing,
                                    // JSONException is thrown and handled below by hiding loading.
                                    String status = object.getString("status");
                                    String info = object.getString("info");
                                    if (status.equals("1")) {
                                        String datas = object.getString("datas");
                                        // Only the "datas" member is mapped into Daili.
                                        Daili daili = new Gson().fromJson(datas, Daili.class);
                                        if (view != null) {
                                            view.showDaili(daili);
                                        }
                                    } else {
                                        // A non-"1" status hides loading without showing the info
                                        // text.
                                        if (view != null) {
                                            view.hideLoading();
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (view != null) {
                                        view.hideLoading();
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A detached view ends the handler; otherwise loading is hidden,
                                // whatever kind of error occurred.
                                if (view == null) {
                                    return;
                                }
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }
                        }
                );
    }


    public void checkManagerLogin(String idCard) {
        // getContext() is called synchronously on view, so this method must be called while a view
        // is attached. The idCard argument is not added to the request.
        String ServerApi = SpUtils.getServerUrl(view.getContext());
        OkHttpUtils
                .get()
                .url(ServerApi + "Manager.aspx?action=checkmanagerlogin")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The whole body is mapped into MYNCLoginInfo with no status check. A Gson
                        // parse error is not caught here.
                        MYNCLoginInfo myncLoginInfo = new Gson().fromJson(response, MYNCLoginInfo.class);
                        if (view != null) {
                            view.showMyncLoginInfo(myncLoginInfo);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    public void login(final String userName, final String password) {
        // Same server url lookup as checkManagerLogin, with the same need for an attached view.
        String ServerApi = SpUtils.getServerUrl(view.getContext());
        OkHttpUtils
                .get()
                .url(ServerApi + "Manager.aspx?action=login")
                .addParams("password", password)
                .addParams("UserName", userName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The whole body goes into MYNCLogin. Unlike AccountPresenter2.loginDaili,
                        // there is no id check and no retry.
                        MYNCLogin myncLogin = new Gson().fromJson(response, MYNCLogin.class);
                        if (view != null) {
                            view.showMyncLogin(myncLogin);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }
}
