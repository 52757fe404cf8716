/*
 * Sends GET and form POST requests by appending a path to a base URL. setBaseUrl sets the static
 * custom flag, which overrides the base for exactly the next request; every request method either
 * clears that flag or resets the base to AppConfig.baseUrl. The OnStringAcceptListener overloads
 * parse a JSON envelope with status, info and datas fields and pass those on, while the
 * OnJsonAcceptListener overloads hand over the raw response text. On error, every overload shows a
 * toast for offline or timeout cases and still calls the listener with a failure value.
 */
package com.tellelia.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.base.library.R;
import com.tellelia.cons.AppConfig;
import com.tellelia.cons.HttpConfig;
import com.tellelia.utils.callback.OnJsonAcceptListener;
import com.tellelia.utils.callback.OnStringAcceptListener;

public class RequestUtils {
    static String baseUrl = AppConfig.baseUrl;
    /**
     * This is true only between a setBaseUrl call and the next request.
     */
    static boolean custom = false;
    private static OkHttpUtils client;


    /**
     * The client is built lazily around HttpConfig's OkHttpClient. The request methods call this
     * before using the static OkHttpUtils.get() and post() builders, and they ignore its result.
     */
    public static OkHttpUtils getClient() {
        if (client == null) {
            client = new OkHttpUtils(HttpConfig.getOkHttpClient());
        }
        return client;
    }


    public static void request(Context context, String url, Map<String, String> params,
                               OnStringAcceptListener onAcceptListener) {
        // A base set by setBaseUrl is used for this one request; otherwise the default base is
        // restored.
        if (custom) {
            custom = false;
        } else {
            baseUrl = AppConfig.baseUrl;
        }
        getClient();
        // baseUrl and url are joined with no separator added.
        GetBuilder getBuilder = OkHttpUtils.get().url(baseUrl + url);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // When context is null, the response is dropped and the listener is not called.
                if (context == null) {
                    return;
                }
                String info = null;
                String status = null;
                try {
                JSONObject jsonObject = new JSONObject(response);
                // optString turns a missing status into an empty string. getString for info throws
                // JSONException instead, which reaches the catch with info still null.
                status = jsonObject.optString("status");
                info = jsonObject.getString("info");
                Log.e("MyOkHttpUtils", "requestGetData:" + status + "    " + info);
                // Status "1" means success: a non-empty datas string goes to the listener, and an
                // empty one becomes null. A missing datas key throws and lands in the catch.
                if (status.equals("1")) {
                    String datasJson = jsonObject.getString("datas");
                    if (!TextUtils.isEmpty(datasJson)) {
                        if (onAcceptListener != null)
                            onAcceptListener.onAcceptData(datasJson, info, status);
                    } else {
                        if (onAcceptListener == null) return;
                        onAcceptListener.onAcceptData(null, info, status);
                    }
                } else {
                    // Any other status passes null data together with the server's info and
                    // status.
                    if (onAcceptListener == null) return;
                    onAcceptListener.onAcceptData(null, info, status);
                }
            } catch(
            JSONException e)

            {
                e.printStackTrace();
                // The catch passes whatever info and status were read before parsing failed; both
                // are null if the body was not JSON.
                if (onAcceptListener != null) {
                    onAcceptListener.onAcceptData(null, info, status);
                }
            }
        }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (context == null) {
                    return;
                }
                // The offline check comes first, so a timeout while offline shows only the network
                // message. Other errors show no toast in this overload, unlike the other three.
                if (!NetworkUtils.isNetworkConnected(context)) {
                    ToastUtils.show(context, R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException){
                    ToastUtils.show(context, R.string.time_out);
                }
                if (onAcceptListener != null) {
                    // Failure is reported as empty data and info with status "-1".
                    onAcceptListener.onAcceptData("", "", "-1");
                }
            }
        });
    }

    //=================================get==========================================================

    public static void request(Context context, String url, Map<String, String> params,
                                 OnJsonAcceptListener onAcceptListener) {
        if (custom) {
            custom = false;
        } else {
            baseUrl = AppConfig.baseUrl;
        }
        getClient();
        GetBuilder getBuilder = OkHttpUtils.get().url(baseUrl + url);
        getBuilder.params(params).build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                if (context == null) {
                    return;
                }
                // The raw body is passed on untouched, and the caller parses it.
                if (onAcceptListener != null)
                    onAcceptListener.onAcceptData(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (context == null) {
                    return;
                }
                if (!NetworkUtils.isNetworkConnected(context)) {
                    ToastUtils.show(context, R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException){
                    ToastUtils.show(context, R.string.time_out);
                }else {

                    // Any other error shows a generic load-error toast.
                    ToastUtils.show(context, R.string.load_error);
                }
                if (onAcceptListener != null) {
                    // Failure is signalled with an empty string here, whereas the JSON post
                    // overload passes null.
                    onAcceptListener.onAcceptData("");
                }
            }
        });

    }

    /**
     * This takes effect for the next request only, and that request resets custom to false.
     */
    public static void setBaseUrl(String baseUrl) {
        RequestUtils.baseUrl = baseUrl;
        custom = true;
    }

    public static void post(Context context, String url, Map<String, String> params,
                                final OnStringAcceptListener onAcceptListener) {
        if (custom) {
            custom = false;
        } else {
            baseUrl = AppConfig.baseUrl;
        }
        getClient();
        PostFormBuilder getBuilder = OkHttpUtils.post().url(baseUrl + url);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (context == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Here status is read with getString, so a missing status also ends up in the
                    // catch, which reports status "0" with empty info.
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");
                    if (status.equals("1")) {
                        // Unlike the GET variant, an empty datas string is passed on as it is
                        // rather than turned into null.
                        String datasJson = jsonObject.getString("datas");
                        if (onAcceptListener != null)
                            onAcceptListener.onAcceptData(datasJson, info, status);
                    } else {
                        if (onAcceptListener != null)
                            onAcceptListener.onAcceptData(null, info, status);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (onAcceptListener != null)
                        onAcceptListener.onAcceptData(null, "", "0");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (context == null) {
                    return;
                }
                if (!NetworkUtils.isNetworkConnected(context)) {
                    ToastUtils.show(context, R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException){
                    ToastUtils.show(context, R.string.time_out);
                }else {

                    ToastUtils.show(context, R.string.load_error);

                }
                if (onAcceptListener != null) {
                    // Network failures report null data, empty info and status "-1".
                    onAcceptListener.onAcceptData(null, "", "-1");
                }
            }
        });

    }

    //=================================post==========================================================

    public static void post(Context context, String url, Map<String, String> params,
                                  final OnJsonAcceptListener onAcceptListener) {
        if (custom) {
            custom = false;
        } else {
            baseUrl = AppConfig.baseUrl;
        }
        getClient();
        PostFormBuilder getBuilder = OkHttpUtils.post().url(baseUrl + url);

        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (context == null) {
                    return;
                }
                if (onAcceptListener != null) {
                    onAcceptListener.onAcceptData(response);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (context == null) {
                    return;
                }
                if (!NetworkUtils.isNetworkConnected(context)) {
                    ToastUtils.show(context, R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException){
                    ToastUtils.show(context, R.string.time_out);
                }else
                    ToastUtils.show(context, R.string.load_error);
                if (onAcceptListener != null) {
                    onAcceptListener.onAcceptData(null);
                }
            }
        });

    }

}
