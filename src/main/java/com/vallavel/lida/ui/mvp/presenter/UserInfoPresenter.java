/*
 * Runs the profile screen's network calls for a DailiView through OkHttpUtils: login, agent data,
 * password change and replacing the customer image. The image path is a chain. uploadImage posts
 * the base64 data, trims the returned url and passes it to updateCustomerImage. On success that
 * calls loadAuthUrl, whose returned url reaches the view through showError. The loading dialog is
 * dismissed on failure paths and inside loadAuthUrl, so it can stay open across all three
 * requests. Transport failures map to three string resources: no network, socket timeout or socket
 * error, and anything else. login and uploadImage first retry up to three times, counted in
 * fields.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.view.DailiView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter extends BasePresenter<DailiView> {
    /**
     * Retries used by the current login cycle; reset to 0 when a login response parses.
     */
    int loginRetryCount = 0;
    /**
     * Retries used by the current upload; reset to 0 on any response or once the retries run out.
     */
    int uploadRetryCount = 0;


    /**
     * Fetches the authorization url with a fixed id of 1 and ends the image chain.
     */
    public void loadAuthUrl() {
        final String httpUrl = AppConfig.baseUrl + "Antifake/Customer/shouquan";

        OkHttpUtils
                .get()
                .url(httpUrl)
                .addParams("id", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Returns before any dialog dismissal or toast when the view or its
                        // context is gone.
                        if (view == null || view.getContext() == null) {
                            return;
                        }
                        DialogUtils.dismiss();
                        // The network check comes first, so a timeout while offline still shows
                        // net_error. SocketTimeoutException is not a SocketException subclass,
                        // which is why there are two instanceof tests.
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            if (view != null) view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException ||
                                e instanceof SocketException) {
                            if (view != null) view.toast(R.string.time_out);
                        } else {
                            if (view != null) view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject authResult = new JSONObject(response);
                            // "info" is read before the status test. A reply without it throws
                            // JSONException and shows load_error even when status is "1". A
                            // missing "status" takes the same branch.
                            String authStatus = authResult.getString("status");
                            String authInfo = authResult.getString("info");
                            if (authStatus.equals("1")) {
                                DialogUtils.dismiss();
                                // On Android, getString returns the string form of datas, so this
                                // parses whether datas arrives as a nested object or as JSON text.
                                JSONObject data2 = new JSONObject(authResult.getString("datas"));
                                String redirectUrl = data2.getString("url");
                                if (view == null || view.getContext() == null) {
                                    return;
                                }
                                view.showError(redirectUrl);

                            } else {
                                if (view == null || view.getContext() == null) {
                                    return;
                                }
                                DialogUtils.dismiss();
                                ToastUtils.show(view.getContext(), authInfo);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DialogUtils.dismiss();
                            if (view != null) view.toast(R.string.load_error);
                        }
                    }
                });

    }

    /**
     * Same delegation as ScanCodePresenter.submitDailiCode: psw goes to NetEngine's changePsw
     * call, and the inherited requestNormalData handles the rest.
     */
    public void changePassword(String psw) {
        requestNormalData(NetEngine.getService().changePsw(psw));
    }



    /**
     * 登录返回实体对象
     *
     * @param loginname
     * @param psw
     */
    public void login(final String loginname, final String psw) {
        // Sends the credentials as GET query parameters to the login action and parses the raw
        // reply with Gson.
        String httpUrl = "http://service.example/ServiceAPI/usercenter/" + "Manager.aspx?action=login";
        OkHttpUtils
                .get()
                .url(httpUrl)
                .addParams("UserName", loginname)
                .addParams("password", psw)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // With the counter at 0, 1 or 2 the call is repeated, so one cycle makes
                        // at most four attempts before the error toast. The retry is only queued
                        // here, so the increment lands before its outcome is handled.
                        if (loginRetryCount < 3) {
                            //request again
                            login(loginname, psw);
                            loginRetryCount++;
                        } else {
                            if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                                if (view != null) view.toast(R.string.net_error);
                            } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                if (view != null) view.toast(R.string.time_out);
                            } else {
                                if (view != null) view.toast(R.string.load_error);
                            }
                        }


                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Gson gson = new Gson();
                        MYNCLogin bean;
                        try {
                            // A reply that is not valid JSON for MYNCLogin shows load_error and
                            // leaves the retry counter unchanged. An empty reply makes Gson return
                            // null, which still reaches showLogin.
                            bean = gson.fromJson(response, MYNCLogin.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            if (view != null) view.toast(R.string.load_error);
                            return;
                        }
                        loginRetryCount = 0;
                        if (view != null)
                            view.showLogin(bean);

                    }
                });
    }

    /**
     * Loads agent data from AppConfig.baseUrl rather than the usercenter service. onFinish is
     * called on every path except a successful parse, which goes to showDaili instead.
     */
    public void loadDaili() {
        OkHttpUtils
                .get()
                .url(AppConfig.baseUrl + "User/Daili/index2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A detached view ends handling at once, before onFinish.
                        if (view == null)
                            return;
                        view.onFinish();
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject userInfo = new JSONObject(response);
                            String userStatus = userInfo.getString("status");
                            // The value is discarded, but reading it sends a reply without "info"
                            // into the load_error branch.
                            userInfo.getString("info");
                            if (userStatus.equals("1")) {
                                String data = userInfo.getString("datas");
                                Gson gson = new Gson();
                                Daili daili = gson.fromJson(data, Daili.class);
                                if (view != null)
                                    view.showDaili(daili);
                            } else {
                                if (view != null)
                                    view.onFinish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.onFinish();
                                view.toast(R.string.load_error);
                            }
                        }
                    }
                });
    }

    /**
     * Posts the base64 image text into the MyInfo directory. On success the chain continues with
     * updateCustomerImage.
     */
    public void uploadImage(final String request) {
        final String httpUrl = "http://service.example/ServiceAPI/usercenter/" + "Manager.aspx?action=base64stringtoimage";
        OkHttpUtils
                .post()
                .url(httpUrl)
                .addParams("ImgDirectory", "MyInfo")
                .addParams("ImageDataBase64", request)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Same retry scheme as login: up to three repeats, then the counter is
                        // cleared and the dialog dismissed before the error toast.
                        if (uploadRetryCount < 3) {
                            //request again
                            uploadImage(request);
                            uploadRetryCount++;
                        } else {
                            uploadRetryCount = 0;
                            DialogUtils.dismiss();
                            if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                                if (view != null) view.toast(R.string.net_error);
                            } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                if (view != null) view.toast(R.string.time_out);
                            } else {
                                if (view != null) view.toast(R.string.load_error);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any reply, even one reporting id "0", ends the retry cycle.
                        uploadRetryCount = 0;
                        try {
                            JSONObject authResult = new JSONObject(response);
                            // Both "messages" and "id" must be present, or the reply falls into
                            // the JSONException branch with load_error.
                            String info = authResult.getString("messages");
                            String id1 = authResult.getString("id");
                            // An id of "0" shows the messages text and stops. Any other id reads
                            // the url and continues the chain.
                            if (id1.equals("0")) {
                                if (view.getContext() == null) {
                                    return;
                                }
                                DialogUtils.dismiss();
                                ToastUtils.show(view.getContext(), info);
                            } else {
                                String urldata = authResult.getString("url");

                                try {
                                    // Drops the first 27 characters and keeps the rest, so a
                                    // 40-character url yields its last 13 characters. A url
                                    // shorter than 27 characters makes substring throw; the catch
                                    // below then dismisses the dialog and shows a fixed failure
                                    // toast.
                                    String data = urldata.substring(27, urldata.length());
                                    Log.e("-999--", "urldata=" + data);
                                    // The dialog stays open here, to be dismissed later by
                                    // updateCustomerImage or loadAuthUrl.
                                    updateCustomerImage(data);
                                } catch (Exception e) {
                                    DialogUtils.dismiss();
                                    if (view.getContext() == null) {
                                        return;
                                    }
                                    DialogUtils.dismiss();
                                    ToastUtils.show(view.getContext(), "上传失败");
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DialogUtils.dismiss();
                            if (view != null) view.toast(R.string.load_error);
                        }
                    }
                });
    }

    /**
     * Saves the trimmed image path under the fixed name CustomImageData1 in a GET request. On
     * success it shows the server's message and moves on to loadAuthUrl.
     */
    public void updateCustomerImage(String imagedata) {
        final String httpUrl = "http://service.example/ServiceAPI/usercenter/" + "Manager.aspx?action=customer_updateimagec";
        OkHttpUtils
                .get()
                .url(httpUrl)
                .addParams("ImageDataName", "CustomImageData1")
                .addParams("ImageData", imagedata)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtils.dismiss();
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            if (view != null) view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view != null) view.toast(R.string.time_out);
                        } else {
                            if (view != null) view.toast(R.string.load_error);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject authResult = new JSONObject(response);
                            String info = authResult.getString("messages");
                            String id1 = authResult.getString("id");
                            // Both branches toast the messages text. Only id "0" dismisses the
                            // dialog; other ids leave it for loadAuthUrl's callbacks.
                            if (id1.equals("0")) {
                                if (view.getContext() == null) {
                                    return;
                                }
                                DialogUtils.dismiss();
                                ToastUtils.show(view.getContext(), info);
                            } else {
                                if (view.getContext() == null) {
                                    return;
                                }
                                ToastUtils.show(view.getContext(), info);
                                loadAuthUrl();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DialogUtils.dismiss();
                            if (view != null) view.toast(R.string.load_error);
                        }
                    }
                });
    }

}
