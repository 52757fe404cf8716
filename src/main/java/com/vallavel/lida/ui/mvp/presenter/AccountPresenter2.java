/*
 * Presenter for a PaymentView that sends HTTP calls through OkHttpUtils and passes the parsed
 * results to the view: agent data, avatar upload, login, payment info and RTC auth. Most callbacks
 * read the JSON envelope with org.json and map the payload with Gson. Several transport-error
 * handlers pick one of three toasts in a fixed order: no network first, then socket timeout or
 * socket error, then a generic load error. uploadAvatar feeds updateCustomImage with part of the
 * url the server returns, so the custom image is only updated after an upload the server accepted.
 * The two retry counters are fields, so their counts last across calls on the same presenter
 * instance.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.view.PaymentView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.ui.mvp.model.RTCAuthBean;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountPresenter2 extends BasePresenter<PaymentView> {
    /**
     * Counts consecutive failed sends in uploadAvatar. Any response resets it to 0, and so does
     * running out of retries, so it stays in the range 0..3. One field serves every upload made
     * through this presenter.
     */
    int uploadRetryCount = 0;
    /**
     * Same kind of counter for loginDaili. It is reset only by a successful login (nonzero id) or
     * when retries run out, so a reply with id 0 leaves the count as it was.
     */
    int loginRetryCount = 0;

    /**
     * Fetches agent data from the base url. Status "1" hands a Daili to the view; any other status
     * closes the dialog and shows the server's info text.
     */
    public void requestDaili() {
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
                                    String status = object.getString("status");
                                    // info is read before status is checked, so a reply without an
                                    // "info" member throws JSONException even when it succeeded,
                                    // and only the stack trace is printed.
                                    String info = object.getString("info");
                                    if (status.equals("1")) {
                                        String datas = object.getString("datas");
                                        // Only the "datas" member is mapped into Daili, not the
                                        // whole body.
                                        Daili daili = new Gson().fromJson(datas, Daili.class);
                                        // The view may have been detached by the time the reply
                                        // arrives; then the result is dropped.
                                        if (view != null) {
                                            view.showDaili(daili);
                                        }
                                    } else {
                                        if (view != null) {
                                            DialogUtils.dismiss();
                                            ToastUtils.show(view.getContext(), info);
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Network availability is tested first, so a timeout while the
                                // device is offline still shows net_error, not time_out.
                                if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                                    view.toast(R.string.net_error);
                                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                    view.toast(R.string.time_out);
                                } else {
                                    view.toast(R.string.load_error);
                                }
                            }
                        }
                );
    }

    /**
     * 上传图片，成功后更新自定义图片
     *
     * @param data Base64 编码的图片数据
     */
    public void uploadAvatar(String data) {
        // Posts the base64 image under the MyInfo directory. If the server accepts it, the
        // returned url is trimmed and handed to updateCustomImage.
        OkHttpUtils
                .post()
                .url("http://k.partner.example/ServiceAPI/usercenter/" + "Manager.aspx?action=base64stringtoimage")
                .addParams("ImgDirectory", "MyInfo")
                .addParams("ImageDataBase64", data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Any reply, good or bad, ends the current retry sequence.
                        uploadRetryCount = 0;
                        try {
                            JSONObject object = new JSONObject(response);
                            String message = object.getString("messages");
                            // An id of "0" is handled as a rejection: the dialog closes, the
                            // server's messages text is shown, and no image update follows.
                            if (object.getString("id").equals("0")) {
                                if (view.getContext() == null) {
                                    return;
                                }
                                DialogUtils.dismiss();
                                ToastUtils.show(view.getContext(), message);
                            } else {
                                String url = object.getString("url");
                                try {
                                    // Drops the first 27 characters of the url and passes on the
                                    // rest. For example, a 40-character url gives a 13-character
                                    // remainder. A url shorter than 27 characters makes substring
                                    // throw, which the catch below turns into the upload failure
                                    // toast.
                                    String urldata = url.substring(27, url.length());
                                    Log.e("-999--", "urldata=" + urldata);
                                    // Second step of the chain. The dialog is not closed on this
                                    // path; closing it is left to updateCustomImage's handlers.
                                    updateCustomImage(urldata);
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
                            // Malformed JSON or a missing "messages", "id" or "url" member ends up
                            // here: the dialog closes and the failure toast is shown if a view is
                            // attached.
                            e.printStackTrace();
                            DialogUtils.dismiss();
                            if (view != null) {
                                ToastUtils.show(view.getContext(), "上传失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Re-sends the same data. With the counter at 0, 1 and 2 the call is
                        // retried, so the fourth failure in a row (counter 3) resets it and
                        // reports the error. That gives at most four attempts.
                        if (uploadRetryCount < 3) {
                            uploadAvatar(data);
                            uploadRetryCount++;
                        } else {
                            uploadRetryCount = 0;
                            // The dialog is closed before the view check, so it goes away even if
                            // the view has been detached.
                            DialogUtils.dismiss();
                            if (view == null) {
                                return;
                            }
                            if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                                if (view == null) {
                                    return;
                                }
                                view.toast(R.string.net_error);
                            } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                if (view == null) {
                                    return;
                                }
                                view.toast(R.string.time_out);
                            } else {
                                if (view == null) {
                                    return;
                                }
                                view.toast(R.string.load_error);
                            }
                        }
                    }
                });
    }


    /**
     * Sends the trimmed image name from uploadAvatar as the value of CustomImageData1, as query
     * parameters on a GET.
     */
    public void updateCustomImage(String imgdata) {
        OkHttpUtils
                .get()
                .url("http://k.partner.example/ServiceAPI/usercenter/" + "Manager.aspx?action=customer_updateimagec")
                .addParams("ImageDataName", "CustomImageData1")
                .addParams("ImageData", imgdata)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String message = object.getString("messages");
                            // A non-"0" id does not close the dialog. If the message contains the
                            // login-required prompt text, only loading is hidden; otherwise the
                            // message is toasted and loading is shown.
                            if (!object.getString("id").equals("0")) {
                                if (view.getContext() == null) {
                                    return;
                                }
                                if (message.contains("请登录后操作")) {
                                    view.hideLoading();
                                } else {
                                    ToastUtils.show(view.getContext(), message);
                                    view.showLoading();
                                }

                            } else {
                                // An id of "0" closes the dialog and shows the server's message.
                                if (view.getContext() == null) {
                                    return;
                                }
                                DialogUtils.dismiss();
                                ToastUtils.show(view.getContext(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is closed before the view check, so it is dismissed even when
                        // no view is attached.
                        DialogUtils.dismiss();
                        if (view == null) {
                            return;
                        }
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            if (view == null) {
                                return;
                            }
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view == null) {
                                return;
                            }
                            view.toast(R.string.time_out);
                        } else {
                            if (view == null) {
                                return;
                            }
                            view.toast(R.string.load_error);
                        }
                    }
                });
    }

    /**
     * Parameters are final so the retry in onError can send the same credentials again.
     */
    public void loginDaili(final String userName, final String password) {
        OkHttpUtils
                .get()
                .url("http://en.partner.example/ServiceAPI/usercenter/" + "Manager.aspx?action=login")
                .addParams("UserName", userName)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // id is read as an int, so a non-numeric id throws JSONException and
                            // the reply is ignored apart from the stack trace.
                            int id1 = object.getInt("id");
                            String message = object.getString("messages");
                            // id 0 means the login failed: the server's message is toasted and the
                            // view shows its error state.
                            if (id1 == 0) {
                                if (view.getContext() == null) {
                                    return;
                                }
                                ToastUtils.show(view.getContext(), message);
                                view.showError();
                            } else {
                                // Unlike requestDaili, the whole body is mapped into MYNCLogin,
                                // not a "datas" member.
                                MYNCLogin myncLogin = new Gson().fromJson(response, MYNCLogin.class);
                                loginRetryCount = 0;
                                if (view.getContext() == null) {
                                    return;
                                }
                                view.showMyncLogin(myncLogin);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Same budget as uploadAvatar: up to three re-sends, then the counter is
                        // reset and a single error toast is shown.
                        if (loginRetryCount < 3) {
                            loginDaili(userName, password);
                            loginRetryCount++;
                        } else {
                            loginRetryCount = 0;
                            if (view == null) {
                                return;
                            }
                            if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                                if (view == null) {
                                    return;
                                }
                                view.toast(R.string.net_error);
                            } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                if (view == null) {
                                    return;
                                }
                                view.toast(R.string.time_out);
                            } else {
                                if (view == null) {
                                    return;
                                }
                                view.toast(R.string.load_error);
                            }
                        }
                    }
                });
    }

    /**
     * 请求微信支付信息
     *
     * @param api 接口路径
     * @param oid 订单 id
     * @param msg 附言
     */
    public void requestWxPay(String api, String oid, String msg) {
        // Posts the order id and note to the given path under the base url, for example a payment
        // endpoint chosen by the caller.
        OkHttpUtils
                .post()
                .url(AppConfig.baseUrl + api)
                .addParams("oid", oid)
                .addParams("msg", msg)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("status");
                            // "datas" is read before status is checked, so a reply lacking it
                            // aborts parsing even when its status is not "1". Only status "1"
                            // reaches the view.
                            String datas = object.getString("datas");
                            if (status.equals("1")) {
                                // The datas string is mapped into WeChatPayInfo and passed to the
                                // view with no null check on the view.
                                WeChatPayInfo payInfo = new Gson().fromJson(datas, WeChatPayInfo.class);
                                view.showPayInfo(payInfo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Posts the user and room names to the RTC login service and passes the auth result to the
     * view.
     */
    public void requestRtcAuth(String user, String room) {
        OkHttpUtils.post().url("https://support.service.example/rtc/v1/login.php").addParams("user", user)
                .addParams("room", room).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The dialog closes first. The whole body is then mapped into RTCAuthBean with no
                // status check, so the view gets whatever Gson produces.
                DialogUtils.dismiss();
                RTCAuthBean authBean = new Gson().fromJson(response, RTCAuthBean.class);
                view.showRtcAuth(authBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Same three-way error choice as the other handlers.
                if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                    view.toast(R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    view.toast(R.string.time_out);
                } else {
                    view.toast(R.string.load_error);
                }
            }
        });
    }

    /**
     * 请求订单的微信支付信息
     *
     * @param orderId 订单 id
     */
    public void getPayInfo(String orderId) {
        // Posts the order id to the fixed order-payment path under the base url.
        OkHttpUtils
                .post()
                .url(AppConfig.baseUrl + "User/Pay/app_order_pay")
                .addParams("order_id", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // status, info and datas must all be present, or JSONException stops
                            // parsing before the status check. Only status "1" maps datas into
                            // WeChatPayInfo for the view.
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("status");
                            String msg = object.getString("info");
                            String datas = object.getString("datas");
                            if (status.equals("1")) {
                                WeChatPayInfo payInfo = new Gson().fromJson(datas, WeChatPayInfo.class);
                                view.showPayInfo(payInfo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }
}
