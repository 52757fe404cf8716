/*
 * Presenter for the agent-center screen: each public method sends one request and passes the
 * parsed result to the DailiView2 view. Replies carry a string code: "1" means success, and the
 * data object is turned into a model with Gson. "-1" and other codes lead to a login-failure
 * callback, a toast or nothing, depending on the method. Every RequestUtils call except
 * loadAgentInfo sets the shared RequestUtils base URL just before posting a relative action path.
 * loginRetryCount is the only state kept between calls, and only login's callback reads or writes
 * it.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.LevelInfo;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.ShareUrListlInfo;
import com.vallavel.lida.ui.mvp.view.DailiView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.callback.OnJsonAcceptListener;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentCenterPresenter extends BasePageListPresenter<DailiView2> {
    /**
     * Counts resends of login after -1 replies. It is shared by all login calls on this presenter
     * and goes back to 0 when the retries run out or after a successful parse while the view
     * exists.
     */
    int loginRetryCount = 0;

    /**
     * Posts with no parameters. Code 1 parses the data into Daili and shows it; -1 reports a login
     * failure; any other code reports a login failure and also toasts the server message.
     */
    public void loadAgentInfo() {
        RequestUtils.post(view.getContext(), "User/Daili/index2", null, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object o, String message, String responseCode) {
                if (responseCode.equals("-1")) {
                    view.onLoginFail();
                } else if (responseCode.equals("1")) {
                    // String.valueOf turns the raw data object into JSON text for Gson; a null
                    // object becomes the text "null", which Gson parses to null.
                    Daili daili = new Gson().fromJson(String.valueOf(o), Daili.class);
                    if (view != null) {
                        view.showDaili(daili);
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
     * levelId is sent under the key Brand_ID. Code 1 shows the parsed LevelInfo only when both it
     * and the view exist; other codes except -1 toast the message.
     */
    public void loadShareLevel(String levelId) {
        Map<String, String> params = new HashMap<>();
        params.put("Brand_ID", levelId);
        RequestUtils.setBaseUrl("http://partner-a.example/ServiceAPI/usercenter/");
        RequestUtils.post(view.getContext(), "Manager.aspx?action=shareurl_getlevel", params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object o, String message, String responseCode) {
                // A -1 code produces no view callback and no toast here.
                if (responseCode.equals("-1")) {

                } else if (responseCode.equals("1")) {
                    LevelInfo info = new Gson().fromJson(String.valueOf(o), LevelInfo.class);
                    if (info != null && view != null) {
                        view.showLevelInfo(info);
                    }
                } else {
                    ToastUtils.show(view.getContext(), message);
                }
                return false;
            }
        });
    }

    /**
     * Sends the credentials to the login action. On code 1 a parsed MYNCLogin goes to
     * showMyncLogin; codes other than 1 and -1 toast the message.
     */
    public void login(String userName, String password) {
        Map<String, String> data = new HashMap<>();
        data.put("password", password);
        data.put("UserName", userName);
        RequestUtils.setBaseUrl("http://partner-a.example/ServiceAPI/usercenter/");
        RequestUtils.post(view.getContext(), "Manager.aspx?action=login", data, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object o, String message, String responseCode) {
                if (responseCode.equals("-1")) {
                    // retry up to three times while the server answers -1
                    if (loginRetryCount < 3) {
                        login(userName, password);
                        loginRetryCount++;
                    } else {
                        loginRetryCount = 0;
                    }
                } else if (responseCode.equals("1")) {
                    MYNCLogin info = new Gson().fromJson(String.valueOf(o), MYNCLogin.class);
                    if (view != null) {
                        view.showMyncLogin(info);
                        // The counter is cleared only when the view is present, so a success that
                        // arrives after the view is gone keeps the old count.
                        loginRetryCount = 0;
                    }
                } else {
                    ToastUtils.show(view.getContext(), message);
                }
                return false;
            }
        });
    }

    /**
     * Uses the JSON listener instead of the code-based one, so only a non-null payload is read.
     * Its integer items field goes to showLevelIndex; a missing or non-integer field is caught and
     * only logged.
     */
    public void loadApplyQty() {
        RequestUtils.setBaseUrl("http://partner-a.example/ServiceAPI/usercenter/");
        RequestUtils.post(view.getContext(), "Manager.aspx?action=customerapplygetqty", null, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object o) {
                if (null != o) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(o));
                        int items = jsonObject.getInt("items");
                        if (view != null) {
                            view.showLevelIndex(items);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Posts to the manager login check with no parameters; the token argument is not read in this
     * method. Code 1 shows a non-null MYNCLoginInfo, and other codes except -1 toast the message.
     */
    public void checkLogin(String token) {
        RequestUtils.setBaseUrl("http://partner-a.example/ServiceAPI/usercenter/");
        RequestUtils.post(view.getContext(), "Manager.aspx?action=checkmanagerlogin", null, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object o, String message, String responseCode) {
                if (responseCode.equals("-1")) {

                } else if (responseCode.equals("1")) {
                    MYNCLoginInfo info = new Gson().fromJson(String.valueOf(o), MYNCLoginInfo.class);
                    if (view != null && info != null) {
                        view.showMyncLoginInfo(info);
                    }
                } else {
                    ToastUtils.show(view.getContext(), message);
                }
                return false;
            }
        });
    }

    /**
     * Hands the service's password-change call to the base class's requestNormalData; no result
     * handling is added here.
     */
    public void changePassword(String pwd) {
        requestNormalData(NetEngine.getService().changePsw(pwd));
    }

    /**
     * Fetches the share-URL list for a fixed Id of "6". Code -1 calls onLoginDone. Code 1 shows
     * the parsed list and calls hasMore(false) when lists has at least one entry. A non-null parse
     * whose lists is null or empty is shown with no hasMore call.
     */
    @Override
    public void getData() {
        Map<String, String> param = new HashMap<>();
        param.put("Id", "6");
        RequestUtils.setBaseUrl("http://partner-a.example/ServiceAPI/usercenter/");
        RequestUtils.post(view.getContext(), "Manager.aspx?action=shareurlget", param, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object o, String message, String responseCode) {
                if (responseCode.equals("-1")) {
                    view.onLoginDone();
                } else if (responseCode.equals("1")) {
                    ShareUrListlInfo info = new Gson().fromJson(String.valueOf(o), ShareUrListlInfo.class);
                    if (info == null) {
                        if (view != null) {
                            view.hasMore(false);
                        }
                        // Returns early so that showShareUrlList is never given null.
                        return false;
                    }
                    if (view != null) {
                        view.showShareUrlList(info);
                    }
                    if (info != null) {
                        if (info.lists != null && info.lists.size() > 0) {
                            if (view != null) {
                                view.hasMore(false);
                            }
                        }
                    }
                } else {
                    ToastUtils.show(view.getContext(), message);
                }
                return false;
            }

        });
    }
}
