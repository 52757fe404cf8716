/*
 * Runs the network calls for the agent screens. Each method sends a GET through OkHttpUtils, turns
 * the text reply into a model with Gson or org.json, and passes it to the attached
 * AgentDetailView. Callbacks test view for null before use, so replies that arrive after the view
 * detaches are dropped. Most error handlers pick one of three toasts: net_error when the device is
 * offline, time_out for socket timeouts or socket errors, and load_error otherwise. The only state
 * is retryCount, which login uses to resend a failed request.
 */
package com.vallavel.lida.ui.administration.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.mvp.view.AgentDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPresenter2 extends BasePresenter<com.vallavel.lida.ui.mvp.view.AgentDetailView> {
    /**
     * Shared by every login call on this presenter; reset to 0 on success and after the last retry
     * fails.
     */
    int retryCount = 0;
    public void loadDaili() {
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.get()
                .url(AppConfig.baseUrl + "User/Daili/index2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request here shows the loading state on the view instead of a
                        // toast.
                        if(view == null || view == null)
                            return;
                        view.showLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            String datas;
                            // getString throws JSONException if status or info is absent, and the
                            // catch below handles that like a failed status.
                            String ret = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            // Only status "1" counts as success; the text under datas is then
                            // parsed by Gson into a Daili.
                            if (ret.equals("1")) {// 返回成功
                                datas = jsonObject.getString("datas");
                                Daili daili = new com.google.gson.Gson().fromJson(datas, Daili.class);
                                if (view != null)
                                    view.showDaili(daili);
                            } else {// 返回失败
                                // Any other status shows the same loading state as a network
                                // error.
                                if (view != null)
                                    view.showLoading();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (view != null)
                                view.showLoading();
                        }
                    }
                });
    }

    /**
     * 获取代理商的树形结构
     * @param brand_id  未使用
     * @param brandLevel  系统等级
     * @param SelectCustomer_ID  选中的代理商
     */
    public void loadAgentTree(int brand_id,int brandLevel,int SelectCustomer_ID) {
        // Both ints go out as decimal text, so brandLevel 2 becomes the parameter value "2".
        OkHttpUtils.get()
                .url("http://en.agent-portal.example/ServiceAPI/usercenter/" + "Manager.aspx?action=%20customergettree")
                .addParams("Brand_ID", "6")
                .addParams("BrandLevel", String.valueOf(brandLevel))
                .addParams("SelectCustomer_ID", String.valueOf(SelectCustomer_ID))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    // Without a context the network check below cannot run, so the error is
                    // dropped.
                    if (view == null || view.getContext() == null)
                        return;
                    // Being offline takes priority: a timeout on a device with no network still
                    // shows net_error.
                    if (!NetworkUtils.isNetworkAvailable(view.getContext()))
                        view.toast(R.string.net_error);
                    else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                        view.toast(R.string.time_out);
                    else
                        view.toast(R.string.load_error);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The whole reply is parsed as one TreamAnAgent, with no status check
                        // first.
                        TreamAnAgent treamAnAgent = new com.google.gson.Gson().fromJson(response, TreamAnAgent.class);
                        if (view != null) view.showAgent(treamAnAgent);
                    }
                });
    }

    /**
     * 检查登录状态
     */
    public void checkManagerLogin(String key) {
        OkHttpUtils.get()
                .url("http://en.agent-portal.example/ServiceAPI/usercenter/" + "Manager.aspx?action=checkmanagerlogin")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(view==null||view.getContext()==null)
                            return;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext()))
                            view.toast(R.string.net_error);
                        else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                            view.toast(R.string.time_out);
                        else
                            view.toast(R.string.load_error);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed whole as MYNCLoginInfo and passed to the view.
                        MYNCLoginInfo myncLoginInfo = new com.google.gson.Gson().fromJson(response, MYNCLoginInfo.class);
                        if (view != null)
                            view.showMyncLoginInfo(myncLoginInfo);
                    }
                });
    }

    /**
     * 登录，失败时重试，最多3次
     */
    public void login(final String account, final String password) {
        OkHttpUtils.get()
                .url("http://en.agent-portal.example/ServiceAPI/usercenter/" + "Manager.aspx?action=login")
                .addParams("UserName", account)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(view==null||view.getContext()==null)
                            return;
                        // Trace: the first failure finds retryCount at 0, resends and sets it to
                        // 1; failures at 1 and 2 resend again; the failure at 3 resets it and
                        // shows a toast, so one call makes at most four requests.
                        if (retryCount < 3) {
                            login(account,password);
                            retryCount++;
                        } else {
                            retryCount = 0;
                            if (!NetworkUtils.isNetworkAvailable(view.getContext()))
                                view.toast(R.string.net_error);
                            else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                                view.toast(R.string.time_out);
                            else
                                view.toast(R.string.load_error);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A success clears the counter, so the next login starts with the full
                        // number of retries.
                        retryCount = 0;
                        MYNCLogin myncLogin = new com.google.gson.Gson().fromJson(response, MYNCLogin.class);
                        if (view != null)
                            view.showMyncLogin(myncLogin);
                    }
                });
    }

    /**
     * 获取代理商列表
     */
    public void loadMjdCustomers(String user_id) {
        // user_id is added as a query parameter of the GET.
        OkHttpUtils.get()
                .url("http://k.partner-shop.example/custlist.ashx?")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(view==null||view.getContext()==null)
                            return;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext()))
                            view.toast(R.string.net_error);
                        else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                            view.toast(R.string.time_out);
                        else
                            view.toast(R.string.load_error);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty reply produces no view call at all.
                        if (!TextUtils.isEmpty(response)) {
                            List<TreamAnAgentMJD> treamAnAgentMJDS;
                            try {
                                // The reply must be a JSON array; the TypeToken keeps the element
                                // type so that Gson builds TreamAnAgentMJD objects.
                                treamAnAgentMJDS = new com.google.gson.Gson().fromJson(response, new com.google.gson.reflect.TypeToken<List<TreamAnAgentMJD>>() {
                                }.getType());
                            } catch (com.google.gson.JsonParseException e) {
                                // A reply that cannot be parsed as that list shows load_error and
                                // stops before the view gets any data.
                                if (view != null) view.toast(R.string.load_error);
                                return;
                            }
                            if (view != null)
                                ((com.vallavel.lida.ui.mvp.view.AgentDetailView) view).showAgentList(treamAnAgentMJDS);
                        }
                    }
                });
    }

    /**
     * 判断是否登录
     */
    public void checkMjdLogin(String userName, String userPwd) {
        // Both values go out as query parameters of the GET.
        OkHttpUtils.get()
                .url("http://k.partner-shop.example/checkuser.ashx?")
                .addParams("userName", userName)
                .addParams("userPwd", userPwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(view==null||view.getContext()==null)
                            return;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext()))
                            view.toast(R.string.net_error);
                        else if (e instanceof SocketTimeoutException || e instanceof SocketException)
                            view.toast(R.string.time_out);
                        else
                            view.toast(R.string.load_error);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed as MJDLogin and handed to showMjdLogin.
                        MJDLogin mjdLogin = new com.google.gson.Gson().fromJson(response, MJDLogin.class);
                        if (view != null)
                            view.showMjdLogin(mjdLogin);
                    }
                });
    }

    /**
     * 修改密码
     */
    public void changePassword(String psw) {
        // Sending the request and handling its result are left to the base presenter's
        // requestNormalData.
        requestNormalData(NetEngine.getService().changePsw(psw));
    }
}
