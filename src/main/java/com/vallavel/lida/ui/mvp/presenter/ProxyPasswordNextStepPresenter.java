/*
 * Sends the last step of a password reset as a GET with the caller's params to a host picked by
 * country id, and shows the server's messages text in the view. A failed request is retried by
 * calling resetPassword again, counted in retryCount. Once the retries run out, a toast separates
 * no network, a socket timeout or socket error, and any other failure.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.TextResultView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyPasswordNextStepPresenter extends BasePresenter<TextResultView> {
    /**
     * Shared by every resetPassword call on this instance and set back to 0 when a submission
     * ends, so each submission gets its three retries.
     */
    int retryCount = 0;

    public void resetPassword(final HashMap<String, String> params, int countryId) {

        String ur = "";
        // Only ids 1 and 3 have a host. Any other id returns with no request and no feedback to
        // the view.
        if (countryId == 1) {
            ur = "https://k.api.example/ServiceAPI/usercenter/";
        } else if (countryId == 3) {
            ur = "https://en.api.example/ServiceAPI/usercenter/";
        } else {
            return;
        }
        String resetPassUrl = ur + "Manager.aspx?action=resetpassword3";
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(resetPassUrl);
        getBuilder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Worked example: the first failure sees 0, resends and raises the counter
                        // to 1. Failures at 1 and 2 resend too. The fourth failure sees 3, sets it
                        // back to 0 and shows the toast, so one submission makes up to four
                        // requests.
                        if (retryCount < 3) {
                            resetPassword(params, countryId);
                            retryCount++;
                        } else {
                            retryCount = 0;
                            // No network is checked before the exception type, so a timeout while
                            // offline still shows the network error.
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
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String responseString, int id) {
                        Log.e("--response-", "response=: " + responseString);
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            // A response without "messages" throws; the exception is printed
                            // and the load error is shown.
                            String messages = jsonObject.getString("messages");
                            view.showTextResult(messages);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.toast(R.string.load_error);
                        }
                        retryCount = 0;
                    }
                });


    }
}
