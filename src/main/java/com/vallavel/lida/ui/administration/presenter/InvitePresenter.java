/*
 * Fetches and opens share and invite links for ShareView2 with OkHttpUtils GET requests.
 * loadInviteUrl and requestAuthorization read the same envelope: status, info and a datas string
 * that itself holds JSON with a url field. In both, status "1" passes the url on and any other
 * status toasts info. openShareUrl instead parses the whole reply with Gson into ShareUrlInfo and
 * ignores request failures. Most view calls run only while both the view and its context are
 * non-null.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ShareUrlInfo;
import com.vallavel.lida.ui.mvp.view.ShareView2;
import com.tellelia.cons.AppConfig;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitePresenter extends BasePresenter<ShareView2> {
    /**
     * uid is not sent with the request; it is only passed back, together with the url, to
     * showShareResult.
     */
    public void loadInviteUrl(final String uid) {
        String requestUrl = AppConfig.baseUrl+ "Antifake/Customer/invite_url";
        OkHttpUtils.get().url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }
            public void parseResponse(String response, int id){
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");
                    if(status.equals("1")){
                        String datas = jsonObject.getString("datas");
                        // datas comes as a string holding nested JSON, so it is parsed a second
                        // time to reach url.
                        JSONObject jsonObject1 = new JSONObject(datas);
                        String url = jsonObject1.getString("url");
                        if(view!=null&&view.getContext()!=null){
                            view.showShareResult(url,uid);
                        }
                    }else{
                        if(view!=null&&view.getContext()!=null){
                            ToastUtils.show(view.getContext(),info);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures go to the base class's showError.
                showError(e);
            }
        });

    }

    /**
     * Sends UrlData, Bid and IsAll to the share-open action and passes the Gson parse of the reply
     * to showShareUrl. That value can be null when the body is empty.
     */
    public void openShareUrl(String UrlData, String Bid,String IsAll) {
        Map<String, String> params = new HashMap<>();
        params.put("UrlData",UrlData);
        params.put("Bid",Bid);
        params.put("IsAll",IsAll);
        OkHttpUtils.get().url("http://partner-a.example/ServiceAPI/usercenter/"+"Manager.aspx?action=shareurlopen").params(params).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }
            public void parseResponse(String response, int id){
                Gson gson = new Gson();
                ShareUrlInfo info = gson.fromJson(response, ShareUrlInfo.class);
                if(view!=null&&view.getContext()!=null){
                    view.showShareUrl(info);
                }
            }
            // Request failures are not reported to the view.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Reads the same envelope as loadInviteUrl, but sends id and shows the url through
     * showShareMessage. Unlike loadInviteUrl, a JSON error here also toasts load_error, checking
     * only that the view is non-null.
     */
    public void requestAuthorization(String id) {
        String requestUrl = AppConfig.baseUrl+ "Antifake/Customer/shouquan";
        OkHttpUtils.get().url(requestUrl).addParams("id",id).build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }
            public void parseResponse(String response, int id){
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");
                    if(status.equals("1")){
                        String datas = jsonObject.getString("datas");
                        JSONObject jsonObject1 = new JSONObject(datas);
                        String url = jsonObject1.getString("url");
                        if(view!=null&&view.getContext()!=null){
                            view.showShareMessage(url);
                        }
                    }else{
                        if(view!=null&&view.getContext()!=null){
                            ToastUtils.show(view.getContext(),info);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(view!=null){
                        view.toast(R.string.load_error);
                    }
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                showError(e);
            }
        });
    }
}
