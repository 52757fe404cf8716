/*
 * Reads and saves share-relationship levels on a separate user-centre service through OkHttp GET
 * calls, outside the base request helpers. getShareLevel parses the reply twice: org.json reads
 * the id and messages fields to decide success, then Gson maps the whole body to LevelInfo.
 * createShareLevel maps its reply straight to ItemDataInfo. Network errors in both methods end in
 * onLevelEmpty when a view is attached.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.ItemDataInfo;
import com.vallavel.lida.ui.mvp.model.LevelInfo;
import com.vallavel.lida.ui.mvp.view.LevelInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareLevelPresenter extends BasePresenter<LevelInfoView> {


    //获取分享关系等级
    public void getShareLevel(String brandId){
        // The service address is fixed here instead of coming from the app configuration used by
        // other presenters.
        String baseUrl = "http://k.service.example/ServiceAPI/usercenter/";
        if (baseUrl.equals("http://en.service.example/ServiceAPI/usercenter/")){
            brandId = "6";
        }
        // The brand id is sent as the Brand_ID query parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("Brand_ID", brandId);
        OkHttpUtils.get()
                .url(baseUrl + "Manager.aspx?action=shareurl_getlevel")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only signals onLevelEmpty, with no message to the
                        // user.
                        if (view != null) {
                            view.onLevelEmpty();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // If id or messages is missing, getInt or getString throws
                            // JSONException; the catch only logs it, so the view gets no callback.
                            int id2 = jsonObject.getInt("id");
                            String messages = jsonObject.getString("messages");
                            // An id of 1 means success; any other value toasts the server's
                            // messages text when a view with a context is attached.
                            if (id2 == 1) {
                                Gson gson = new Gson();
                                // Gson maps the whole response rather than a sub-object, so
                                // LevelInfo must mirror the top-level JSON.
                                LevelInfo levelInfo = gson.fromJson(response, LevelInfo.class);
                                // A null model, or a missing view or context, skips the update.
                                if (levelInfo == null)
                                    return;
                                if (view == null || view == null || view.getContext() == null)
                                    return;
                                view.showLevelInfo(levelInfo);
                            } else {
                                if (view != null && view.getContext() != null) {
                                    ToastUtils.show(view.getContext(), messages);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //创建 ( 保存 ) 分享关系等级
    public void createShareLevel(String id, String pid) {
        // The id argument travels as Id and pid as BrandLevel.
        HashMap<String, String> params = new HashMap<>();
        params.put("Id", id);
        params.put("BrandLevel", pid);
        OkHttpUtils.get()
                .url("http://k.service.example/ServiceAPI/usercenter/" + "Manager.aspx?action=shareurlcreatelevel")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As in getShareLevel, a transport failure only signals onLevelEmpty.
                        if (view != null)
                            view.onLevelEmpty();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // No status field is checked here: any body Gson can map is shown through
                        // showItemData, and a null result calls onLevelEmpty.
                        Gson gson = new Gson();
                        ItemDataInfo itemDataInfo = gson.fromJson(response, ItemDataInfo.class);
                        if (itemDataInfo != null) {
                            view.showItemData(itemDataInfo);
                        } else {
                            view.onLevelEmpty();
                        }
                    }
                });
    }
}
