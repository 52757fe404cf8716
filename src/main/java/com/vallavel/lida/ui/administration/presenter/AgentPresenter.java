/*
 * Makes the agent screens' network calls and hands the results to the DailiView in the inherited
 * view field. Each request goes out through OkHttpUtils and is answered in a StringCallback that
 * parses the body, checks the view is still attached, then calls a view method or shows a toast.
 * Failures are sorted the same way throughout: no network gives net_error, socket exceptions give
 * time_out, anything else load_error. Saving a profile image chains three requests: uploadImage
 * posts the data, updateCustomerImage stores the returned path, and loadAuthorizationUrl fetches a
 * link for the view. login and uploadImage retry failures using two counters kept on the
 * presenter.
 */
package com.vallavel.lida.ui.administration.presenter;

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

public class AgentPresenter extends BasePresenter<DailiView> {
    /**
     * Counts login retries. It is shared by every login call on this presenter and is reset to 0
     * by a parsed response or once the retries run out.
     */
    int loginRetries=0;
    /**
     * Plays the same role as loginRetries, but for uploadImage.
     */
    int uploadRetries=0;
    public AgentPresenter() {
    }

    /**
     * 获取授权码跳转Url
     */
    public void loadAuthorizationUrl() {
        // Requests the shouquan path on the base URL with a fixed id parameter. On success the
        // link goes to view.showError; otherwise a toast is shown.
        String url = AppConfig.baseUrl;
        OkHttpUtils.get()
                .url(url + "Antifake/Customer/shouquan")
                .addParams("id", "6")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Both status and info must be present. A missing key throws
                            // JSONException, and the catch below then shows load_error.
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            // Only status "1" counts as success. datas is itself a JSON string, so
                            // it is parsed a second time to read url.
                            if (status.equals("1")) {
                                DialogUtils.dismiss();
                                String datas = jsonObject.getString("datas");
                                JSONObject jsonObject1 = new JSONObject(datas);
                                String url = jsonObject1.getString("url");
                                // Here the dialog is dismissed before the view check, so it closes
                                // even when the view is gone; the failure branch checks the view
                                // first.
                                if (view == null || view.getContext() == null) {
                                    return;
                                }
                                // The link is passed to showError unchanged; this is the point
                                // where the view receives it.
                                view.showError(url);
                            } else {
                                if (view == null || view.getContext() == null) {
                                    return;
                                }
                                DialogUtils.dismiss();
                                ToastUtils.show(view.getContext(), info);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DialogUtils.dismiss();
                            if (view != null) view.toast(R.string.load_error);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (view == null || view.getContext() == null) {
                            return;
                        }
                        DialogUtils.dismiss();
                        // Network availability is checked first, so a timeout while offline still
                        // reports net_error rather than time_out.
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            if (view == null)
                                return;
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view == null)
                                return;
                            view.toast(R.string.time_out);
                        } else {
                            if (view == null)
                                return;
                            view.toast(R.string.load_error);
                        }
                    }

                });
    }

    /**
     * Delegates to the inherited requestNormalData with the service's changePsw call for the given
     * formid.
     */
    public void changePassword(String formid) {
        requestNormalData(NetEngine.getService().changePsw(formid));
    }

    public void login(String loginname, String loginpwd) {
        // Sends the user name and password as parameters of a GET to the login action.
        OkHttpUtils
                .get()
                .url("http://en.api.example/ServiceAPI/usercenter/" +
                        "Manager.aspx?action=login")

                .addParams("UserName", loginname)
                .addParams("password", loginpwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        MYNCLogin bean;
                        try {
                            // A body Gson cannot parse ends the call with a load_error toast. It
                            // is not retried, and loginRetries is left as it was.
                            bean = gson.fromJson(response, MYNCLogin.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            if (view != null && view.getContext() != null) {
                                view.toast(R.string.load_error);
                            }
                            return;
                        }
                        // A parsed response clears the retry count, so the next failure starts a
                        // fresh round of retries.
                        loginRetries=0;
                        if (view.getContext() == null) {
                            return;
                        }
                        view.showLogin(bean);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The retry is sent before the counter is raised. Failures at counts 0, 1
                        // and 2 each retry, and the failure at count 3 resets the counter and
                        // shows the toast, so at most four requests go out per call.
                        if (loginRetries<3){
                            login(loginname,loginpwd);
                            loginRetries++;
                        }else {
                            loginRetries=0;
                            if (view == null)
                                return;
                            if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                                if (view == null)
                                    return;
                                view.toast(R.string.net_error);
                            } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                if (view == null)
                                    return;
                                view.toast(R.string.time_out);
                            } else {
                                if (view == null)
                                    return;
                                view.toast(R.string.load_error);
                            }
                        }


                    }

                });
    }

    /**
     * 获取用户信息
     */
    public void loadAgentInfo() {
        // Reads the agent's details from User/Daili/index2 on the base URL, with no parameters.
        String url = AppConfig.baseUrl;
        OkHttpUtils.get().url(url + "User/Daili/index2").build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // The value is discarded, but the call still requires info to be present;
                    // without it JSONException sends the flow to the catch.
                    jsonObject.getString("info");
                    if (status.equals("1")) {
                        String datas = jsonObject.getString("datas");
                        Gson gson = new Gson();
                        // datas is mapped onto Daili with Gson. Any status other than "1" only
                        // calls onFinish on the view.
                        Daili agent = gson.fromJson(datas, Daili.class);
                        if (view.getContext() == null) {
                            return;
                        }
                        view.showDaili(agent);
                    } else {
                        if (view.getContext() == null) {
                            return;
                        }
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

            @Override
            public void onError(Call call, Exception e, int i) {
                if (view == null) {
                    return;
                }
                // onFinish is skipped when there is no context, but the toast below still runs.
                if (view.getContext() != null) {
                    view.onFinish();
                }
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
     * 上传个人信息
     */
    public void uploadImage(final String base64) {
        // Posts the base64 image data under the MyInfo directory. A successful reply carries a url
        // whose tail is passed on to updateCustomerImage.
        OkHttpUtils
                .post()
                .url("http://k.api.example/ServiceAPI/usercenter/" +
                        "Manager.aspx?action=base64stringtoimage")
                .addParams("ImgDirectory", "MyInfo")
                .addParams("ImageDataBase64", base64)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        // Every response resets the retry counter, including one that then fails
                        // to parse.
                        uploadRetries=0;
                        Log.e("--sss--", "onResponse=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("messages");
                            String id2 = jsonObject.getString("id");
                            // Any id other than "0" counts as success and must come with a url.
                            // For id "0" the dialog closes and the server's messages text is
                            // shown.
                            if (!id2.equals("0")) {
                                String url = jsonObject.getString("url");
                                try {
                                    // Keeps the url from index 27 onward. A url shorter than 27
                                    // characters throws StringIndexOutOfBoundsException, which the
                                    // catch reports as a failed upload; a url of exactly 27
                                    // characters yields an empty string.
                                    String substring = url.substring(27, url.length());
                                    updateCustomerImage(substring);
                                } catch (Exception e) {
                                    DialogUtils.dismiss();
                                    if (view.getContext() == null) {
                                        return;
                                    }
                                    DialogUtils.dismiss();
                                    ToastUtils.show(view.getContext(), "上传失败");
                                }
                            } else {
                                if (view.getContext() == null) {
                                    return;
                                }
                                DialogUtils.dismiss();
                                ToastUtils.show(view.getContext(), msg);
                            }
                            } catch(JSONException e){
                                e.printStackTrace();
                                DialogUtils.dismiss();
                                if (view != null && view.getContext() != null) {
                                    ToastUtils.show(view.getContext(), "上传失败");
                                }
                            }

                        }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Uses the same scheme as login: up to three retries, so four posts of the
                        // same data, before the error toast. The dialog is dismissed only after
                        // the retries run out.
                        if (uploadRetries<3){
                            uploadImage(base64);
                            uploadRetries++;
                        }else {
                            uploadRetries=0;

                            DialogUtils.dismiss();
                            if (view == null)
                                return;
                            if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                                if (view == null)
                                    return;
                                view.toast(R.string.net_error);
                            } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                if (view == null)
                                    return;
                                view.toast(R.string.time_out);
                            } else {
                                if (view == null)
                                    return;
                                view.toast(R.string.load_error);
                            }
                        }

                    }

                });
    }

    /**
     * Sends the path from uploadImage as ImageData. ImageDataName is the literal text
     * CustomImageData1, not the argument.
     */
    public void updateCustomerImage(final String CustomImageData1) {
        OkHttpUtils
                .get()
                .url("http://k.api.example/ServiceAPI/usercenter/" +
                        "Manager.aspx?action=customer_updateimagec")
                .addParams("ImageDataName", "CustomImageData1")
                .addParams("ImageData", CustomImageData1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("messages");
                            String id2 = jsonObject.getString("id");
                            // For id "0" the chain ends with the server message. Any other id
                            // shows the message and moves on to loadAuthorizationUrl, and the
                            // dialog is not dismissed here on that path.
                            if (id2.equals("0")) {
                                if (view.getContext() == null) {
                                    return;
                                }
                                DialogUtils.dismiss();
                                ToastUtils.show(view.getContext(), msg);
                            } else {
                                if (view.getContext() == null) {
                                    return;
                                }
                                ToastUtils.show(view.getContext(), msg);
                                loadAuthorizationUrl();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DialogUtils.dismiss();
                            if (view != null && view.getContext() != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // There is no retry here: a failure closes the dialog at once and shows
                        // the matching error toast.
                        DialogUtils.dismiss();
                        if (view == null)
                            return;
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            if (view == null)
                                return;
                            view.toast(R.string.net_error);
                        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            if (view == null)
                                return;
                            view.toast(R.string.time_out);
                        } else {
                            if (view == null)
                                return;
                            view.toast(R.string.load_error);
                        }
                    }

                });
    }

}
