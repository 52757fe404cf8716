/*
 * Drives the agent detail screen by calling several back ends and handing parsed results to
 * AgentDetailView. The usercenter calls (customer tree, manager login check, login) and the two
 * .ashx calls (customer list, user check) each set a base URL through RequestUtils just before
 * their request, while loadAgentInfo and changePassword set none. Status-based replies treat "1"
 * as success and parse the payload with Gson into a model class, while JSON-based replies are
 * parsed whenever the payload text is non-empty. The only state is loginRetryCount, which every
 * login call on the same presenter shares.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.mvp.view.AgentDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  代理
 */
public class AgentPresenter8 extends BasePresenter<AgentDetailView> {

    /***
     * 加载当前登录用户的代理信息
     */
    public void loadAgentInfo() {
        //请求网络数据
        RequestUtils.request(view.getContext(), "User/Daili/index2", null, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, String status) {
                // Both "-1" and any status other than "1" end in showLoading, and only "1" parses
                // and shows the agent info.
                if (status.equals("-1")) {
                    if (view == null) return false;
                    view.showLoading();
                } else if (status.equals("1")) {
                    Gson gson = new Gson();
                    // String.valueOf turns the payload into JSON text, and a null payload becomes
                    // "null", which Gson parses to a null Daili.
                    Daili daili = gson.fromJson(String.valueOf(data), Daili.class);
                    if (view != null) view.showDaili(daili);
                } else {
                    if (view == null) return false;
                    view.showLoading();
                }
                return false;
            }
        });
    }

    /**
     * 查询客户列表
     */
    public void loadCustomerTree(int brandId, int brandLevel, int customId) {
        String brandIdStr = ("http://k.service-a.example/ServiceAPI/usercenter/".equals("http://en.service-a.example/ServiceAPI/usercenter/") ? "6" : String.valueOf(brandId));
        // All three ints are sent as decimal strings, so a brandLevel of 2 is sent as "2".
        Map<String, String> param = new HashMap<>();
        param.put("Brand_ID", brandIdStr);
        param.put("BrandLevel", String.valueOf(brandLevel));
        param.put("SelectCustomer_ID", String.valueOf(customId));

        //修改域名
        RequestUtils.setBaseUrl("http://k.service-a.example/ServiceAPI/usercenter/");
        // The action path is relative, so it relies on the base URL set just above.
        RequestUtils.request(view.getContext(), "Manager.aspx?action=%20customergettree", param, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, String status) {
                // A "-1" status is ignored here, and any other non-success status shows msg as a
                // toast, which needs view to still be attached.
                if (status.equals("-1")) {

                } else if (status.equals("1")) {
                    Gson gson = new Gson();
                    TreamAnAgent agent = gson.fromJson(String.valueOf(data), TreamAnAgent.class);
                    if (view != null) view.showAgent(agent);
                } else {
                    ToastUtils.show(view.getContext(), msg);
                }
                return false;
            }
        });
    }

    /**
     * 查询管理员登录信息
     */
    public void loadManagerLogin(String userName) {
        //修改域名
        RequestUtils.setBaseUrl("http://k.service-a.example/ServiceAPI/usercenter/");
        // userName is not sent, because the request carries no parameters.
        RequestUtils.request(view.getContext(), "Manager.aspx?action=checkmanagerlogin", null, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, String status) {
                if (status.equals("-1")) {

                } else if (status.equals("1")) {
                    Gson gson = new Gson();
                    MYNCLoginInfo agent = gson.fromJson(String.valueOf(data), MYNCLoginInfo.class);
                    if (view != null) view.showMyncLoginInfo(agent);
                } else {
                    ToastUtils.show(view.getContext(), msg);
                }
                return false;
            }
        });
    }

    /**
     * 登录失败后的重试次数
     */
    int loginRetryCount = 0;

    /**
     * 登录
     */
    public void login(String userName, String pwd) {
        Map<String, String> param = new HashMap<>();
        param.put("UserName", userName);
        param.put("password", pwd);
        //修改域名
        RequestUtils.setBaseUrl("http://k.service-a.example/ServiceAPI/usercenter/");
        RequestUtils.request(view.getContext(), "Manager.aspx?action=login", param, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, String status) {
                // A "-1" status reissues the same login and bumps the counter after each retry, so
                // counts 0, 1 and 2 each trigger a retry (three in all). The fourth "-1" resets
                // the counter to 0 and shows msg.
                if (status.equals("-1")) {
                    if (loginRetryCount < 3) {
                        login(userName, pwd);
                        loginRetryCount++;
                    } else {
                        loginRetryCount = 0;
                        if (view != null) ToastUtils.show(view.getContext(), msg);
                    }
                } else if (status.equals("1")) {
                    // Success resets the counter so that a later failure again gets its full three
                    // retries.
                    loginRetryCount = 0;
                    Gson gson = new Gson();
                    MYNCLogin agent = gson.fromJson(String.valueOf(data), MYNCLogin.class);
                    if (view != null) view.showMyncLogin(agent);
                } else {
                    ToastUtils.show(view.getContext(), msg);
                }
                return false;
            }
        });

    }

    /**
     * 查询用户的客户列表
     */
    public void loadCustomerList(String userId) {
        //修改域名
        RequestUtils.setBaseUrl("http://k.service-b.example/");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("user_id", userId);
        RequestUtils.request(view.getContext(), "custlist.ashx?", paramMap, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object data) {
                // A null payload becomes the text "null", which passes this check and is parsed by
                // Gson into a null list.
                if (TextUtils.isEmpty(String.valueOf(data))) return false;
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the List element type, so Gson builds
                // TreamAnAgentMJD objects instead of generic maps.
                List<TreamAnAgentMJD> agentList = gson.fromJson(String.valueOf(data), new TypeToken<List<TreamAnAgentMJD>>() {
                }.getType());
                if (view != null) view.showAgentList(agentList);
                return false;
            }
        });
    }

    /***
     * 登录
     */
    public void checkUserLogin(String name, String pwd) {
        //修改域名
        RequestUtils.setBaseUrl("http://k.service-b.example/");


        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userName", name);
        paramMap.put("userPwd", pwd);
        RequestUtils.request(view.getContext(), "checkuser.ashx?", paramMap, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object data) {
                // This is the same empty-text guard as the customer list, and a non-empty reply is
                // parsed into a single MJDLogin.
                if (TextUtils.isEmpty(String.valueOf(data))) return false;
                Gson gson = new Gson();
                MJDLogin agent = gson.fromJson(String.valueOf(data), MJDLogin.class);
                if (view != null) view.showMjdLogin(agent);
                return false;
            }
        });
    }

    public void changePassword(String psw) {
        // No listener is passed, so the inherited requestNormalData handles the whole outcome.
        requestNormalData(NetEngine.getService().changePsw(psw));
    }
}
