/*
 * Fetches agent, share-level, login and share-list data for a DailiView2 screen and hands parsed
 * results to the view. Five methods post an action through RequestUtils and branch on the returned
 * code string: "1" parses the data with Gson into a model and calls a view method, "-1" takes a
 * path specific to that method, and any other code shows the server message as a toast.
 * loadCustomerApplyQty reads one integer straight from raw JSON instead. changePassword goes
 * through the inherited requestNormalData helper rather than RequestUtils.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.LevelInfo;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.ShareUrListlInfo;
import com.vallavel.lida.ui.mvp.view.DailiView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPresenter5 extends BasePageListPresenter<DailiView2> {
    /**
     * Posts without calling setBaseUrl first, unlike every other RequestUtils post in this class.
     * On code "1" the Daili model goes to showDaili.
     */
    public void loadAgentInfo(){
        RequestUtils.post(view.getContext(), "User/Daili/index2", null, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String code) {
                // Code "-1" and any code other than "1" both end in onLoginFail; only the second
                // case also toasts the message.
                if (code.equals("-1")) {
                    view.onLoginFail();
                } else if (code.equals("1")) {
                    // The callback's data is turned into text with String.valueOf before Gson
                    // parses it, so the model is built from the string form of whatever object
                    // arrives.
                    Daili dailiBean=new Gson().fromJson(String.valueOf(data), Daili.class);
                    if (view!=null) {
                        view.showDaili(dailiBean);
                    }
                } else {
                    view.onLoginFail();
                    ToastUtils.show(view.getContext(), message);
                }
                return false;
            }
        });
    }

    /**
     * Sends one Brand_ID parameter to the share-level action. On code "1" a non-null LevelInfo
     * goes to showLevelInfo, "-1" does nothing, and other codes toast the message.
     */
    public void loadShareLevel(String shopUrlId){
        String Brand_ID="6";
        // The two literals compared here differ, so the else branch runs and Brand_ID becomes the
        // passed shopUrlId; for example, "12" is sent as Brand_ID=12.
        if ("http://k.agentcenter.example/ServiceAPI/usercenter/".equals("http://en.agentcenter.example/ServiceAPI/usercenter/")) {
            Brand_ID="6";
        } else {
            Brand_ID=shopUrlId;
        }
        HashMap<String,String> params=new HashMap<>();
        params.put("Brand_ID",Brand_ID);
        // setBaseUrl is called right before each post in this class except the one in
        // loadAgentInfo.
        RequestUtils.setBaseUrl("http://k.agentcenter.example/ServiceAPI/usercenter/");
        RequestUtils.post(view.getContext(), "Manager.aspx?action=shareurl_getlevel", params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String code) {
                if (code.equals("-1")) {
                    return false;
                } else if (code.equals("1")) {
                    LevelInfo levelInfo=new Gson().fromJson(String.valueOf(data), LevelInfo.class);
                    if (levelInfo!=null && view!=null) {
                        view.showLevelInfo(levelInfo);
                    }
                } else {
                    ToastUtils.show(view.getContext(), message);
                }
                return false;
            }
        });
    }

    /**
     * Passes no listener to requestNormalData, so no method of this class reacts to the result.
     */
    public void changePassword(String newPsw){
        requestNormalData(NetEngine.getService().changePsw(newPsw));
    }
    /**
     * Sends the credentials under the keys "password" and "UserName". On code "1" the data is
     * parsed as MYNCLogin for showMyncLogin; "-1" is ignored; other codes toast the message.
     */
    public void login(String userName,String password){
        Map<String, String> params=new HashMap<>();
        params.put("password",password);
        params.put("UserName",userName);
        RequestUtils.setBaseUrl("http://k.agentcenter.example/ServiceAPI/usercenter/");
        RequestUtils.post(view.getContext(), "Manager.aspx?action=login", params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String code) {
                if (code.equals("-1")) {
                } else if (code.equals("1")) {
                    MYNCLogin myncLogin=new Gson().fromJson(String.valueOf(data), MYNCLogin.class);
                    if (view!=null) {
                        view.showMyncLogin(myncLogin);
                    }
                } else {
                    ToastUtils.show(view.getContext(), message);
                }

                return false;
            }
        });
    }

    /**
     * OnJsonAcceptListener delivers only the data, so there is no code branching here.
     */
    public void loadCustomerApplyQty(){
        RequestUtils.setBaseUrl("http://k.agentcenter.example/ServiceAPI/usercenter/");
        RequestUtils.post(view.getContext(), "Manager.aspx?action=customerapplygetqty", null, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(data));
                    // A reply that lacks "items", or holds a non-integer there, raises
                    // JSONException; the trace is printed and showLevelIndex is not called.
                    int size = jsonObject.getInt("items");
                    if (view!=null) {
                        view.showLevelIndex(size);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return false;
            }
        });
    }
    /**
     * The post carries no parameters. On code "1" the parsed MYNCLoginInfo is shown only when both
     * the view and the object are non-null.
     */
    public void checkManagerLogin(String userName){
        RequestUtils.setBaseUrl("http://k.agentcenter.example/ServiceAPI/usercenter/");
        RequestUtils.post(view.getContext(), "Manager.aspx?action=checkmanagerlogin", null, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String code) {
                if (code.equals("-1")) {
                } else if (code.equals("1")) {
                    MYNCLoginInfo myncLogin=new Gson().fromJson(String.valueOf(data), MYNCLoginInfo.class);
                    if (view!=null && myncLogin!=null) {
                        view.showMyncLoginInfo(myncLogin);
                    }
                } else {
                    ToastUtils.show(view.getContext(), message);
                }

                return false;
            }
        });
    }

    /**
     * The share URL list arrives in one request that always sends Id="1", whatever the current
     * page.
     */
    @Override
    public void getData() {
        HashMap<String,String> params=new HashMap<>();
        params.put("Id","1");
        RequestUtils.setBaseUrl("http://k.agentcenter.example/ServiceAPI/usercenter/");
        RequestUtils.post(view.getContext(), "Manager.aspx?action=shareurlget", params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String message, String code) {
                // Code "-1" calls onLoginDone and stops before any parsing.
                if (code.equals("-1")) {
                    view.onLoginDone();
                    return false;
                } else if (code.equals("1")) {
                    ShareUrListlInfo urListlInfo=new Gson().fromJson(String.valueOf(data), ShareUrListlInfo.class);
                    if (urListlInfo!=null) {
                        if (view!=null) {
                            view.showShareUrlList(urListlInfo);
                        }
                        // After the list is shown, a null or empty lists field or a detached view
                        // returns early. hasMore(false) therefore runs only after at least one
                        // entry came back, or after a null parse while a view is attached.
                        if (urListlInfo.lists==null || urListlInfo.lists.size()<=0 || view==null) {
                            return false;
                        }
                    } else {
                        if (view==null) {return false;}
                    }
                    // Marks the page list as having no further pages.
                    view.hasMore(false);
                } else {
                    ToastUtils.show(view.getContext(), message);
                }

                return false;
            }
        });
    }
}
