/*
 * Drives login, registration, captcha and password flows for an MJDLoginView against several
 * backends. Calls to NetEngine's service go through requestNormalData with a listener that toasts
 * the server message and then moves the view on. The remaining calls use RequestUtils directly,
 * several right after setBaseUrl points it at another host. Their callbacks parse the body with
 * Gson or JSONObject and hand a model to the view. loginMync and loginMaJiDuo show a submitting
 * dialog before sending and dismiss it in their callback.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.MaJiDuo;
import com.vallavel.lida.ui.mvp.view.MJDLoginView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter2 extends BasePresenter<MJDLoginView> {

    int count = 0;

    public void loadUser() {
        // Sends no parameters, and the callback returns without reading the data, msg or code.
        RequestUtils.request(view.getContext(), "User/User", null, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, String code) {
                return false;
            }
        });
    }


    public void registerDaiLi(int ex_id, String userName, String alone_name, int level
                            , String account, String password, int level_res, String verify_code, int lotid, String habitat, String referees) {
        // level_res is turned into a String for the service, while level is passed as an int.
        requestNormalData(NetEngine.getService().registerDaiLiProxy(ex_id, userName
                , alone_name, level, account, password, String.valueOf(level_res), verify_code, lotid, habitat, referees)
                , new OnAcceptDataListener() {
                    @Override
                    public boolean onAcceptData(Object data, String msg, int code) {
                        // When view is null nothing happens. Otherwise the message is toasted, the
                        // current screen finished and LoginActivity started, in that order.
                        if (view != null) {
                            ToastUtils.show(view.getContext(), msg);
                            view.finishActivity();
                            ActivityNavigator.startActivity(view.getContext(), LoginActivity.class);
                        }
                        return false;
                    }
                });
    }


    public void retrievePassword(String no_use) {
        requestNormalData(NetEngine.getService().getPassword(no_use)
                , new OnAcceptDataListener() {
                    @Override
                    public boolean onAcceptData(Object data, String msg, int code) {
                        // Toasts the server message and then calls onMjdFinish, with no check on
                        // code.
                        ToastUtils.show(view.getContext(), msg);
                        view.onMjdFinish();
                        return false;
                    }
                });
    }


    public void checkManagerLogin(String sessionId, int no_use) {
        // no_use picks the base URL: 1 selects one user-center host and any other value selects
        // the other. loginMync makes the same split on type 1.
        if (no_use != 1) {
            RequestUtils.setBaseUrl("https://en.portal-a.example/ServiceAPI/usercenter/");
        } else {
            RequestUtils.setBaseUrl("https://k.portal-a.example/ServiceAPI/usercenter/");
        }
        // The base URL has to be set before this call so the relative action path resolves against
        // the chosen host.
        RequestUtils.request(view.getContext(), "Manager.aspx?action=checkmanagerlogin", null, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object data) {
                // The body is read through String.valueOf, so data only has to yield the JSON text
                // from its string form.
                MYNCLoginInfo myncLoginInfo = new Gson().fromJson(String.valueOf(data), MYNCLoginInfo.class);
                if (view != null) {
                    view.showMyncLoginInfo(myncLoginInfo);
                }
                return false;
            }
        });
    }

    public void setPassword(String password, String captcha) {
        requestNormalData(NetEngine.getService().setPassWord(password, captcha)
                , new OnAcceptDataListener() {
                    @Override
                    public boolean onAcceptData(Object data, String msg, int code) {
                        // Toasts the message, finishes the screen and opens LoginActivity,
                        // whatever the code.
                        ToastUtils.show(view.getContext(), msg);
                        view.finishActivity();
                        ActivityNavigator.startActivity(view.getContext(), LoginActivity.class);
                        return false;
                    }
                });
    }

    public void loginMync(String username, String password, int type) {
        // The dialog shown here is dismissed in the callback only when view is still non-null.
        DialogUtils.showMessage(view.getContext(), R.string.submitting);
        String URL;
        if (type == 1) {
            URL = "https://k.portal-a.example/ServiceAPI/usercenter/";
        } else {
            URL = "https://en.portal-a.example/ServiceAPI/usercenter/";
        }
        // The parameter keys are sent exactly as written, including the capitalised UserName.
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("UserName", username);
        // The base is set after the parameters are built but before the request, so the action
        // path resolves against the host chosen by type.
        RequestUtils.setBaseUrl(URL);
        RequestUtils.request(view.getContext(), "Manager.aspx?action=login", params, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object data) {
                if (view != null) {
                    MYNCLogin myncLogin = new Gson().fromJson(String.valueOf(data), MYNCLogin.class);
                    if (view != null) {
                        view.showMyncLogin(myncLogin);
                        DialogUtils.dismiss();
                    }
                }
                return false;
            }
        });
    }


    public void sendCaptcha(String phopne, String token, String sign) {
        requestNormalData(NetEngine.getService().getSendMsg2(phopne, token, sign)
                , new OnAcceptDataListener() {
                    @Override
                    public boolean onAcceptData(Object data, String msg, int code) {
                        // Toasts the server's message and then calls onMjdStart, whatever code the
                        // response carries.
                        ToastUtils.show(view.getContext(), msg);
                        view.onMjdStart();
                        return false;
                    }
                });
    }


    public void registerMember2(String account
            , String alone_name, String age, String habitat, String lotid
            , String verify_code, String password) {
        requestNormalData(NetEngine.getService().registerMember(account
                , age, alone_name, lotid, verify_code, password)
                , new OnAcceptDataListener() {
                    @Override
                    public boolean onAcceptData(Object data, String msg, int code) {
                        // On any accepted response, the message is toasted, the screen finished
                        // and LoginActivity opened.
                        ToastUtils.show(view.getContext(), msg);
                        view.finishActivity();
                        ActivityNavigator.startActivity(view.getContext(), LoginActivity.class);
                        return false;
                    }
                });
    }

    public void loadMaJiDuo(String user_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        // This request resolves against a separate base from the login calls, set immediately
        // before it.
        RequestUtils.setBaseUrl("http://k.portal-b.example/");
        RequestUtils.request(view.getContext(), "custinfo.ashx", params, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object data) {
                // The body must be at least two characters long, or the substring below throws
                // StringIndexOutOfBoundsException. A 10-character body keeps its characters at
                // indexes 1 through 8.
                String tm = String.valueOf(data);
                // strip the enclosing characters around the JSON object
                tm = tm.substring(1, tm.length() - 1);
                MaJiDuo maJiDuo = new Gson().fromJson(tm, MaJiDuo.class);
                if (view != null) {
                    view.showMaJiDuo(maJiDuo);
                }
                return false;
            }
        });
    }


    public void checkCaptcha(String user_mobile, String captcha) {
        Map<String, String> params = new HashMap<>();
        params.put("user_mobile", user_mobile);
        params.put("captcha", captcha);
        RequestUtils.request(view.getContext(), "User/Index/getPassword", params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, String code) {
                // Code -1 is ignored entirely, code 1 moves the view on with onMjdStart, and any
                // other code toasts msg. For example, code "0" shows the toast.
                if (!code.equals("-1"))
                    if (code.equals("1")) {
                        view.onMjdStart();
                    } else {
                        ToastUtils.show(view.getContext(), msg);
                    }
                return false;
            }
        });
    }

    public void loadWapUrl(final String type) {
        Map<String, String> params = new HashMap<>();
        // Sends no parameters. The type passed in is only carried through to showMjdCredentials,
        // together with the url read from the response.
        RequestUtils.request(view.getContext(), "User/index/getWapUrl", null, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object data) {
                String tm = String.valueOf(data);
                String url = null;
                try {
                    JSONObject object = new JSONObject(tm);
                    // A body without a url key throws JSONException. In that case
                    // showMjdCredentials is never called and a load error is shown.
                    url = object.getString("url");
                    view.showMjdCredentials(url, type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (view != null) {
                        ToastUtils.show(view.getContext(), R.string.load_error);
                    }
                }
                return false;
            }
        });
    }


    public void loginMaJiDuo(String user_name, String user_pwd) {
        // The dialog stays up until the callback, which dismisses it after every branch.
        DialogUtils.showMessage(view.getContext(), R.string.submitting);
        Map<String, String> mjd_params = new HashMap<>();
        mjd_params.put("userName", user_name);
        mjd_params.put("userPwd", user_pwd);
        // Sets the base for checkuser.ashx just before the request; userName and userPwd are the
        // keys sent.
        RequestUtils.setBaseUrl("https://k.portal-b.example/");
        RequestUtils.request(view.getContext(), "checkuser.ashx", mjd_params, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, String code) {
                // Code -1 asks the view to retry, code 1 parses the body into MJDLogin for
                // showMjdLogin, and any other code toasts msg.
                if (code.equals("-1")) {
                    view.onMjdRetry();
                } else if (code.equals("1")) {
                    MJDLogin mjdLogin = new Gson().fromJson(String.valueOf(data), MJDLogin.class);
                    if (view != null) {
                        view.showMjdLogin(mjdLogin);
                        if (view != null) {
                            view.getContext();
                        }
                    }
                } else {
                    ToastUtils.show(view.getContext(), msg);
                }
                DialogUtils.dismiss();
                return false;
            }
        });
    }


    public void checkDaiLi2(String phone, String opensign) {
        requestNormalData(NetEngine.getService().checkDaiLi(phone, opensign)
                , new OnAcceptResListener<String>() {
                    @Override
                    public boolean onResAccept(Res<String> res) {
                        // Every response, success or not, goes to showMjdError with its status and
                        // message.
                        int code = res.getStatus();
                        String msg = res.getMsg();
                        view.showMjdError(code, msg);
                        return false;
                    }
                });
    }
}
