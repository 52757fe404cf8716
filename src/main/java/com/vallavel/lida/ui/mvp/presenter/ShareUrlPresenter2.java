/*
 * Fetches authorization, share and invite URLs with direct OkHttp GET calls and passes them to a
 * ShareView2. getAuthorizeUrl and getInviteUrl call the app's base URL and read a
 * status/info/datas reply, where datas is itself a JSON object string holding url. openShareUrl
 * calls a separate user-centre service and maps the whole body to ShareUrlInfo with Gson. Success
 * paths check that view and its context are present before updating the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ShareUrlInfo;
import com.vallavel.lida.ui.mvp.view.ShareView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.cons.HttpConfig;
import com.tellelia.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUrlPresenter2 extends BasePresenter<ShareView2> {

    //授权
    public void getAuthorizeUrl(String id) {
        // The app-wide base URL from AppConfig is used, unlike openShareUrl, whose service address
        // is fixed.
        String baseUrl = AppConfig.baseUrl;
        // The request below is built through the static OkHttpUtils.get(), not through this new
        // instance.
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        OkHttpUtils.get()
                .url(baseUrl + "Antifake/Customer/shouquan")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure goes to the base presenter's showError together with
                        // the exception.
                        showError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            // status is compared as the string "1"; any other value toasts info.
                            if (status.equals("1")) {
                                // datas arrives as a string that holds another JSON object, so it
                                // is parsed a second time to read url.
                                String datas = jsonObject.getString("datas");
                                JSONObject jsonObject2 = new JSONObject(datas);
                                String url = jsonObject2.getString("url");
                                if (view != null && view.getContext() != null) {
                                    view.showShareMessage(url);
                                }
                            } else {
                                if (view != null && view.getContext() != null) {
                                    ToastUtils.show(view.getContext(), info);
                                }
                            }
                        } catch (JSONException e) {
                            // Missing keys, or a datas value that is not a JSON object, land here;
                            // the user sees the load_error toast if a view is attached.
                            e.printStackTrace();
                            if (view != null) {
                                view.toast(R.string.load_error);
                            }
                        }
                    }
                });
    }

    public void openShareUrl(String data, String bid, String isall) {
        // The three arguments become the UrlData, Bid and IsAll query parameters.
        HashMap<String, String> params = new HashMap<>();
        params.put("UrlData", data);
        params.put("Bid", bid);
        params.put("IsAll", isall);
        // As in getAuthorizeUrl, the static get() below builds the request, not this instance.
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        OkHttpUtils.get()
                .url("http://k.service.example/ServiceAPI/usercenter/" + "Manager.aspx?action=shareurlopen")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // Errors are ignored, so the view gets no callback when this request fails.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // The whole body is mapped to ShareUrlInfo with no status check, and the
                        // result, null for an empty body, goes to showShareUrl.
                        Gson gson = new Gson();
                        ShareUrlInfo shareUrlInfo = gson.fromJson(s, ShareUrlInfo.class);
                        if (view != null && view.getContext() != null) {
                            view.showShareUrl(shareUrlInfo);
                        }
                    }
                });
    }

    /**
     * The id argument is not sent; it is only handed back to the view with the URL through
     * showShareResult.
     */
    public void getInviteUrl(String id) {
        String baseUrl = AppConfig.baseUrl;
        OkHttpUtils.get()
                .url(baseUrl + "Antifake/Customer/invite_url")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showError(e);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // This uses the same reply format and two-step parse as getAuthorizeUrl,
                        // but a JSONException is only logged, with no toast.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            if (status.equals("1")) {
                                String datas = jsonObject.getString("datas");
                                JSONObject jsonObject2 = new JSONObject(datas);
                                String url = jsonObject2.getString("url");
                                if (view != null && view.getContext() != null) {
                                    view.showShareResult(url, id);
                                }
                            } else {
                                if (view != null && view.getContext() != null) {
                                    ToastUtils.show(view.getContext(), info);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
