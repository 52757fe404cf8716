/*
 * Sends the same four agent requests as AgentLoginPresenter, but builds them directly as OkHttp
 * GET calls and reports results to a MyncLoginView. Each method puts its parameters in the query
 * string with addParams and runs the call with a StringCallback. In onResponse it parses the raw
 * body with Gson into the model the view expects. Every onError picks its toast by one shared
 * rule: no connection first, then socket timeouts or socket errors, then a general load error. No
 * host is kept as state, because each call carries its full URL.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.mvp.view.MyncLoginView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;

public class AgentNetPresenter extends BasePresenter<MyncLoginView> {

    public void loadCustomerList(String userName) {
        // The URL already ends in "?", and addParams appends user_id as a query parameter.
        OkHttpUtils.get()
                .url("http://api.partner-a.example/custlist.ashx?")
                .addParams("user_id", userName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        // With no view there is nothing to toast and no Context to read, so the
                        // error is dropped.
                        if (view == null) {
                            return;
                        }

                        // Connectivity is checked before the exception type, so an offline device
                        // gets net_error even when e is a SocketTimeoutException. Online, a
                        // timeout or socket error gives time_out and anything else gives
                        // load_error.
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);

                        }


                    }



                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body skips parsing and leaves the view untouched; a non-empty
                        // one is read as a JSON array of TreamAnAgentMJD.
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            List<TreamAnAgentMJD> lists = (gson.fromJson(response, new TypeToken<List<TreamAnAgentMJD>>() {
                            }.getType()));


                            // The view can be gone by the time the response arrives, so it is
                            // checked before showAgentList.
                            if (view != null) {
                                view.showAgentList(lists);
                            }
                        }

                    }
                });



    }




    public void login(String userName, String password) {
        OkHttpUtils.get()
                .url("http://api.partner-b.example/ServiceAPI/usercenter/Manager.aspx?action=login")
                .addParams("UserName", userName)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        if (view == null) {
                            return;
                        }

                        // Same three-way error choice as loadCustomerList: net_error, then
                        // time_out, then load_error.
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);

                        }


                    }




                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // The body is parsed with no status check; the fields MYNCLogin declares
                        // are read from it, and the bean goes to view.showMyncLogin.
                        MYNCLogin bean = gson.fromJson(response, MYNCLogin.class);

                        if (view != null) {
                            view.showMyncLogin(bean);
                        }

                    }
                });


    }

    public void loadAgentTree(String Brand_ID, String BrandLevel, String SelectCustomer_ID) {
        // String.valueOf turns a null argument into the text "null", so addParams always receives
        // a non-null value.
        OkHttpUtils.get()
                .url("http://api.partner-b.example/ServiceAPI/usercenter/Manager.aspx?action=%20customergettree")
                .addParams("Brand_ID", String.valueOf(Brand_ID))
                .addParams("BrandLevel", String.valueOf(BrandLevel))
                .addParams("SelectCustomer_ID", String.valueOf(SelectCustomer_ID))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        if (view == null) {
                            return;
                        }

                        // Same error order as the other requests: connectivity first, then socket
                        // exceptions, then the general message.
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);

                        }


                    }



                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Parsed as a single TreamAnAgent object, unlike the customer list, which
                        // is an array.
                        TreamAnAgent bean = gson.fromJson(response, TreamAnAgent.class);

                        if (view != null) {
                            view.showAgent(bean);
                        }


                    }
                });



    }

    public void loginMjd(String userName, String userPwd) {
        // Uses the same host as loadCustomerList. The response is handled like login's: it is
        // parsed with no checks, here into MJDLogin.
        OkHttpUtils.get()
                .url("http://api.partner-a.example/checkuser.ashx?")
                .addParams("userName", userName)
                .addParams("userPwd", userPwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        if (view == null) {
                            return;
                        }

                        // Same three-way toast choice as the other onError handlers.
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);

                        }


                    }



                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MJDLogin bean = gson.fromJson(response, MJDLogin.class);
                        // Checked for the same reason as in the other callbacks: the view may have
                        // been released before the reply.
                        if (view != null) {
                            view.showMjdLogin(bean);
                        }

                    }
                });



    }
}
