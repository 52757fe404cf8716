/*
 * Sends agent login and lookup requests through RequestUtils and hands each parsed Gson model to
 * the MjdLoginView. Each method fills a parameter map, points RequestUtils at one of two hosts,
 * then issues the request with a callback that parses the reply and calls one view method. The
 * base address is set on RequestUtils itself rather than passed with the request. For that reason
 * every method sets it again right before its own call: the customer list and loginMjd use one
 * host, and login and loadAgentTree use the other.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.mvp.view.MjdLoginView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;
import com.tellelia.utils.callback.OnStringAcceptListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentLoginPresenter extends BasePresenter<MjdLoginView> {


    public void loadCustomerList(String userName){
        Map<String,String> maps = new HashMap<>();
        maps.put("user_id",userName);
        RequestUtils.setBaseUrl("http://api.partner-a.example/");
        // "custlist.ashx?" is resolved against the base set just above; moving this call before
        // setBaseUrl would send it to whichever host the previous method chose.
        RequestUtils.request(view.getContext(), "custlist.ashx?", maps,
                new OnJsonAcceptListener() {
                    @Override
                    public boolean onAcceptData(Object data) {
                        // When the reply text is empty nothing is parsed, and the view gets no
                        // list call at all.
                        if(!TextUtils.isEmpty(String.valueOf(data))){
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds TreamAnAgentMJD objects instead of generic maps.
                            List<TreamAnAgentMJD> lists = (gson.fromJson(String.valueOf(data), new TypeToken<List<TreamAnAgentMJD>>() {
                            }.getType()));


                            // The view is checked because the reply comes back later through the
                            // callback, and by then the presenter may no longer hold one.
                            if (view != null) {
                                view.showAgentList(lists);
                            }
                        }
                        return false;
                    }




                });
    }




    public void login(String userName,String password){
        Map<String,String> maps = new HashMap<>();
        maps.put("UserName",userName);
        maps.put("password",password);
        RequestUtils.setBaseUrl("http://api.partner-b.example/ServiceAPI/usercenter/");
        RequestUtils.request(view.getContext(), "Manager.aspx?action=login", maps,
                new OnStringAcceptListener() {
                    @Override
                    public boolean onAcceptData(Object data, String msg, String code) {
                        // Reply codes are compared as strings. "-1" is dropped without any
                        // message, "1" is parsed and shown, and any other value, for example "0",
                        // shows the server's msg as a toast.
                        if (!code.equals("-1")) {
                            if (code.equals("1")) {
                                Gson gson = new Gson();
                                MYNCLogin bean = gson.fromJson(String.valueOf(data), MYNCLogin.class);

                                if (view != null) {
                                    view.showMyncLogin(bean);
                                }
                            } else {
                                ToastUtils.show(view.getContext(),  msg );
                            }
                        }
                        return false;
                    }
                });
    }

    public void loadAgentTree(String Brand_ID,String BrandLevel,String SelectCustomer_ID){
        Map<String,String> maps = new HashMap<>();
        // String.valueOf leaves a String argument unchanged, except that a null becomes the text
        // "null" in the map.
        maps.put("Brand_ID",String.valueOf(Brand_ID));
        maps.put("BrandLevel",String.valueOf(BrandLevel));
        maps.put("SelectCustomer_ID",String.valueOf(SelectCustomer_ID));
        RequestUtils.setBaseUrl("http://api.partner-b.example/ServiceAPI/usercenter/");
        RequestUtils.request(view.getContext(), "Manager.aspx?action=%20customergettree", maps,
                new OnStringAcceptListener() {

                    @Override
                    public boolean onAcceptData(Object data, String msg, String code) {
                        // Same code handling as login: "1" yields a TreamAnAgent for
                        // view.showAgent, "-1" is silent, and anything else toasts msg.
                        if (!code.equals("-1")) {
                            if (code.equals("1")) {
                                Gson gson = new Gson();
                                TreamAnAgent bean = gson.fromJson(String.valueOf(data), TreamAnAgent.class);

                                if (view != null) {
                                    view.showAgent(bean);
                                }
                            } else {
                                ToastUtils.show(view.getContext(),  msg );
                            }
                        }
                        return false;
                    }


                });
    }

    public void loginMjd(String userName, String userPwd) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userName", userName);
        maps.put("userPwd", userPwd);
        RequestUtils.setBaseUrl("http://api.partner-a.example/");
        RequestUtils.request(view.getContext(), "checkuser.ashx?", maps,
                new OnJsonAcceptListener() {
                    @Override
                    public boolean onAcceptData(Object data) {
                        // Every reply goes straight to Gson as MJDLogin with no code or empty
                        // check, and the bean is passed to view.showMjdLogin.
                        Gson gson = new Gson();
                        MJDLogin bean = gson.fromJson(String.valueOf(data), MJDLogin.class);
                        if (view != null) {
                            view.showMjdLogin(bean);
                        }
                        return false;
                    }
                });
    }



}
