/*
 * Handles two sign-in paths for the login screen. login2 reads the credentials from the view,
 * rejects empty ones, stores them in SpUtils and then sends them to the login service. On success
 * it hands the login status and message to the view; login status "3" opens a binding dialog, and
 * other failures usually show the message. wxLogin sends a WeChat authorization code to
 * User/Index/wx_login and reads the JSON reply by hand. Depending on status and login_status, it
 * opens MainActivity, shows a toast or opens the same binding dialog. Every failing login2 reply
 * sets App.isLoggedIn to false.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.req.ReqLogin;
import com.vallavel.lida.ui.mvp.view.LoginView;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void login2() {
        // user_name and pwd must be non-null, since equals is called on both.
        final ReqLogin request = view.getLoginRequest();
        // An empty name or password stops here with a message, before anything is stored or sent.
        if (request.user_name.equals("") || request.pwd.equals("")) {
            view.show(R.string.the_user_name_or_password_isempty);
            return;
        }
        // The credentials are stored before the request is sent, so they are kept even when the
        // login then fails.
        SpUtils.getInstance();
        SpUtils.put("login_user_name", request.user_name);
        SpUtils.put("login_user_psw", request.pwd);
        Log.e("asdafas", request.user_name);

        requestNormalData(NetEngine.getService().login(request.user_name, request.pwd), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                // A null reply counts as a failed login and nothing is shown to the user.
                if (res == null) {
                    App.isLoggedIn = false;

                } else {
                    // Status 1 is the only success path; the view receives the login status and
                    // the server message.
                    if (res.getStatus() == 1) {
                        view.saveLoginCredentials(res.getLoginStatus(), res.getMsg());
                    } else {
                        App.isLoggedIn = false;
                        // Login status "3" is tested before the status branches, so it opens the
                        // binding dialog whatever the failing status is; the dialog model carries
                        // the typed user name, and getLoginStatus must be non-null here.
                        if (res.getLoginStatus().equals("3")) {
                            DialogModelEntity dialogModelEntity = new DialogModelEntity(res.getLoginStatus(), request.user_name);
                            new UnifiedDialog(view.getContext(), "0", "1", view.getContext().getString(R.string.Binding_Agent),
                                    res.getMsg(), dialogModelEntity, res.getAndroidurl(), view.getContext().getString(R.string.bundling), null, null)
                                    .show();
                        } else if (res.getStatus() == 0) {
                            // For status 0, a message containing the frozen_account text is not
                            // shown; any other status-0 message is.
                            if (res.getMsg().contains(view.getContext().getString(R.string.frozen_account))) return false;
                            view.show(res.getMsg());
                        } else if (res.getStatus() == 10) {
                        } else {
                            // Reached only for statuses other than 0, 1 and 10; status 10 lands in
                            // an empty branch and shows nothing.
                            view.show(res.getMsg());
                        }
                    }

                }
                return false;
            }
        }, true, R.string.logining);
    }

    /**
     * 微信登录
     */
    public void wxLogin(String code, Context mContext) {
        // The authorization code is the only field sent.
        Map<String, String> map = new HashMap<>();
        map.put("code",code);
        // Dialog texts are read from the view's context, but toasts, dialogs and navigation use
        // mContext, and each of these is skipped when mContext is null.
        RequestUtils.request(view.getContext(), "User/Index/wx_login", map, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object o) {
                if (o != null) {
                    try {
                        // The reply is read as JSON text; a missing status, info or login_status
                        // key throws, and the catch below shows wechat_login_failed.
                        JSONObject jsonObject = new JSONObject(String.valueOf(o));
                        String status = jsonObject.getString("status");
                        String info = jsonObject.getString("info");
                        String login_status = jsonObject.getString("login_status");
                        // need_user_name is optional
                        String need_user_name = "";
                        // If the key is absent the value stays empty; only the binding dialog in
                        // the status "0" branch uses it.
                        try {
                            need_user_name = jsonObject.getString("need_user_name");
                        } catch (Exception err) {
                        }

                        // Example: status "1" with login_status "1" stores WxLogin, posts event
                        // 3006 and starts MainActivity, while status "0" with login_status "1"
                        // starts MainActivity without those two steps.
                        if (status.equals("1")) {
                            if (login_status.equals("1")) {
                                if (mContext != null) {
                                    SpUtils.getInstance();
                                    SpUtils.put("WxLogin", "1");
                                    RxBus.getDefault().post(new EventMessage(3006, "1"));
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    // CLEAR_TOP removes activities above an existing MainActivity,
                                    // and NEW_TASK lets the start work from a non-activity
                                    // context.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    mContext.startActivity(intent);
                                }
                            } else if (login_status.equals("0")) {
                                if (mContext != null) {
                                    ToastUtils.show(mContext, info);
                                }
                            } else if (login_status.equals("2") || login_status.equals("3")) {
                                if (mContext != null) {
                                    // android_url is required here; if it is missing, the call
                                    // throws into the catch below and no dialog is shown.
                                    String android_url = jsonObject.getString("android_url");
                                    // In the status "1" branch the dialog model gets an empty user
                                    // name.
                                    DialogModelEntity dialogModelEntity = new DialogModelEntity(login_status, "");
                                    UnifiedDialog unifiedDialog = new UnifiedDialog(mContext, "0", "1", view.getContext().getString(R.string.Binding_Agent),
                                            info, dialogModelEntity, android_url, view.getContext().getString(R.string.bundling), null, null);
                                    unifiedDialog.show();
                                }
                            }
                        } else if (status.equals("0")) {
                            if (login_status.equals("1")) {
                                if (mContext != null) {
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                            } else if (login_status.equals("0")) {
                                if (mContext != null) {
                                    ToastUtils.show(mContext, info);
                                }
                            } else if (login_status.equals("2") || login_status.equals("3")) {
                                if (mContext != null) {
                                    String android_url = jsonObject.getString("android_url");
                                    // Here the dialog model carries need_user_name, which is empty
                                    // when the reply did not include it.
                                    DialogModelEntity dialogModelEntity = new DialogModelEntity(login_status, need_user_name);
                                    UnifiedDialog unifiedDialog = new UnifiedDialog(mContext, "0", "1", view.getContext().getString(R.string.Binding_Agent),
                                            info, dialogModelEntity, android_url, view.getContext().getString(R.string.bundling), null, null);
                                    unifiedDialog.show();
                                }
                            }
                        } else {
                            // For status "2" the three keys only have to be present, since their
                            // values are not used; info is then toasted as for any other status.
                            if (status.equals("2")) {
                                // missing keys abort through the catch below
                                jsonObject.getString("openid");
                                jsonObject.getString("nickname");
                                jsonObject.getString("user_wxunionid");
                            }
                            // Every status other than "0" and "1" ends by showing info.
                            if (mContext != null) {
                                ToastUtils.show(mContext, info);
                            }
                        }

                    } catch (Exception e) {
                        // Any failure while reading the reply, including a missing key, is logged
                        // and shown as wechat_login_failed.
                        Log.e("LoginPresenter", "wx_login reply could not be read", e);
                        if (mContext != null) {
                            ToastUtils.show(mContext, R.string.wechat_login_failed);
                        }
                    }
                } else {
                    // A null reply also ends in the failure toast.
                    ToastUtils.show(mContext, R.string.wechat_login_failed);
                }
                return false;
            }
        });
    }
}
