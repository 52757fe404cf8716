/*
 * Drives the first two steps of a proxy password reset against a host chosen by country id.
 * checkUserName posts the user name and toasts the server's messages text unless it contains a
 * marker. verifyProxyInfo posts the caller's params and passes messages to the view. checkUserName
 * fails straight to a toast, while verifyProxyInfo resends first; both rank no network ahead of
 * socket errors and other failures. Responses are read as JSON carrying a "messages" key.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.MessageView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyPasswordPresenter extends BasePresenter<MessageView> {
    /**
     * Only verifyProxyInfo reads and raises this counter, and sets it back to 0 when a submission ends.
     */
    int retryCount = 0;

    public void checkUserName(String userName, int countryId) {

        String ur = "";
        // Only ids 1 and 3 send; any other id returns without a request.
        if (countryId == 1) {
            ur = "https://k.api.example/ServiceAPI/usercenter/";
        } else if (countryId == 3) {
            ur = "https://en.api.example/ServiceAPI/usercenter/";
        } else {
            return;
        }
        // Posts to the resetpassword1 action with a single UserName form field, and a failure is
        // not resent.
        String resetPassUrl = ur + "Manager.aspx?action=resetpassword1";
        OkHttpUtils
                .post()
                .url(resetPassUrl)
                .addParams("UserName", userName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // With no connection the network error toast is shown and the exception
                        // type is never checked.
                        if (!NetworkUtils.isConnected(view.getContext())) {
                            view.toast(R.string.net_error);
                            return;

                        }
                        if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            view.toast(R.string.time_out);
                        } else {
                            view.toast(R.string.load_error);
                        }



                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    private void handleResponse(String responseString, int id) {
                        Log.e("--response-", "response=: " + responseString);
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            String messages = jsonObject.getString("messages");

                            // When messages contains the marker text nothing happens here; any
                            // other text is toasted as it came.
                            if (messages.contains("成功")) {

                            } else {
                                ToastUtils.show(view.getContext(), messages);
                            }

                        } catch (JSONException e) {
                            // A body that is not JSON or lacks messages is only printed, and
                            // unlike verifyProxyInfo no toast is shown.
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void verifyProxyInfo(final HashMap<String, String> params, int countryId) {

        String ur = "";
        // Same host choice as checkUserName. Ids other than 1 and 3 return before any request and
        // leave retryCount as it is.
        if (countryId == 1) {
            ur = "https://k.api.example/ServiceAPI/usercenter/";
        } else if (countryId == 3) {
            ur = "https://en.api.example/ServiceAPI/usercenter/";
        } else {
            return;
        }
        // The params map is sent as form fields to the resetpassword2 action.
        String resetPassUrl = ur + "Manager.aspx?action=resetpassword2";
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(resetPassUrl);

        postFormBuilder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Up to three further attempts reuse the same params before an error is
                        // shown. The counter is set back to 0 when the submission ends.
                        if (retryCount < 3) {
                            // Worked example: failures seen at counts 0, 1 and 2 each resend and
                            // raise the counter. The fourth failure sees 3, sets it to 0 and
                            // toasts, so one submission sends at most four requests.
                            verifyProxyInfo(params, countryId);
                            retryCount++;
                        } else {
                            retryCount = 0;
                            // Connection is checked before the exception type, so being offline
                            // always shows the network error.
                            if (!NetworkUtils.isConnected(view.getContext())) {
                                view.toast(R.string.net_error);
                                return;

                            }
                            if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                view.toast(R.string.time_out);
                            } else {
                                view.toast(R.string.load_error);
                            }
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    private void handleResponse(String responseString, int id) {
                        Log.e("--response-", "response=: " + responseString);
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            // getString throws JSONException when messages is missing, which leads
                            // to the load error toast.
                            String messages = jsonObject.getString("messages");
                            view.showMessage(messages);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.toast(R.string.load_error);
                        }
                        // Reached after both success and parse failure, so the next submission
                        // starts with its full set of retries.
                        retryCount = 0;
                    }
                });


    }
}
