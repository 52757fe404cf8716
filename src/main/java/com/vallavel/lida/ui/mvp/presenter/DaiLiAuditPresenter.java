/*
 * Loads paged customer application records directly with OkHttp rather than through NetEngine. The
 * JSON body is parsed with Gson into a DaiLiAuditManage, and the number of items returned drives
 * the ReloadView's binding, refreshing and paging flags. Each request sends the inherited page
 * number with a fixed page size of 10.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.vallavel.lida.ui.mvp.model.DaiLiAuditManage;
import com.vallavel.lida.ui.mvp.view.ReloadView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class DaiLiAuditPresenter extends BasePageListPresenter<ReloadView> {
    @Override
    public void getData() {
        HashMap<String, String> p = new HashMap<>();
        p.put("page", String.valueOf(page));
        // This page size of 10 is the same number the response handler compares against to decide
        // whether more pages exist.
        p.put("rows", "10");
        OkHttpUtils.get().url("http://api.example/ServiceAPI/usercenter/"+"Manager.aspx?action=customerapplylist").params(p).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error triggers reload only while the view still has a Context, so a
                // closed screen is not touched.
                if (view != null && view.getContext() != null) {
                    view.reload();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(String response, int id) {
                Log.e("----","response="+response);
                    // A body that is not valid JSON is handled like a missing body.
                    DaiLiAuditManage supplyEntity;
                    try {
                        supplyEntity = new Gson().fromJson(response, DaiLiAuditManage.class);
                    } catch (JsonParseException e) {
                        supplyEntity = null;
                    }
                    // Up to 10 rows are bound; anything else reloads and stops paging
                    if (supplyEntity != null && supplyEntity.items != null&& supplyEntity.items.size() == 10){
                        // Exactly 10 items is a full page, so hasMore is left unchanged and
                        // further pages can still be requested.
                        if(view == null || view.getContext() == null){
                            return;
                        }
                        view.bindData(supplyEntity.items, false);
                        view.refreshing(false);

                    }else if (supplyEntity != null && supplyEntity.items != null&& supplyEntity.items.size() < 10){
                        // Fewer than 10 items, including zero, marks the last page. For example, 7
                        // items are bound and hasMore(false) stops further loading.
                        if(view == null || view.getContext() == null){
                            return;
                        }
                        view.bindData(supplyEntity.items, false);
                        view.refreshing(false);
                        view.hasMore(false);
                    }else {
                        // Reached for a null or unparsable body, a null items list, or more than
                        // 10 items.
                        if(view == null || view.getContext() == null){
                            return;
                        }
                        view.reload();
                        view.refreshing(false);
                        view.hasMore(false);
                    }
                }
        });

    }
}
