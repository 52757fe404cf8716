/*
 * Loads pages of customer applications into a ReloadView, ten rows per request, using the page
 * number inherited from BasePageListPresenter. The reply is mapped with Gson onto
 * DaiLiAuditManage. The number of items then decides whether the view is given rows, is told no
 * more pages exist, or is asked to reload.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DaiLiAuditManage;
import com.vallavel.lida.ui.mvp.view.ReloadView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CustomerApplyPresenter extends BasePageListPresenter<ReloadView> {
    @Override
    public void getData() {
        // page comes from the inherited page counter, and rows fixes the page size at 10, which
        // the checks below compare against.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        GetBuilder request = (GetBuilder) OkHttpUtils
                .get()
                .url("http://en.api.example/ServiceAPI/usercenter/" +
                        "Manager.aspx?action=customerapplylist")

                .params(params);
        request.build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        DaiLiAuditManage bean;
                        try {
                            bean = gson.fromJson(response, DaiLiAuditManage.class);
                        } catch (JsonParseException e) {
                            // A body Gson cannot parse is handled the same way as a reply with no
                            // items.
                            bean = null;
                        }
                        // Example: 10 items are bound and hasMore is left alone, so another page
                        // may follow. 4 items are bound and then hasMore(false) is called. A null
                        // reply or more than 10 items skips binding, calls reload and sets
                        // hasMore(false).
                        if (bean != null && bean.items != null&&bean.items.size() == 10) {
                            if (view == null || view.getContext() == null) {
                                return;
                            }
                        } else {
                            // This branch is reached only when the size is not 10, so size >= 10
                            // here means more than 10.
                            if (bean == null || bean.items == null || bean.items.size() >= 10) {
                                if (view == null || view.getContext() == null) {
                                    return;
                                }
                                view.reload();
                                view.hasMore(false);
                                return;
                            } else if (view == null || view.getContext() == null) {
                                return;
                            }
                        }
                        view.bindData(bean.items, false);
                        view.refreshing(false);
                        if (bean.items.size() < 10) {
                            view.hasMore(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (view == null || view.getContext() == null) {
                            return;
                        }
                        // The view is asked to reload on every failure. The toast then names the
                        // cause, and the network check takes precedence over socket errors.
                        view.reload();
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
}
