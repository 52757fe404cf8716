/*
 * Manages the customer list for orders, with DbHelper holding a local database cache. getData
 * shows the cached rows when any exist and requests a page from the server only when the cache is
 * empty. loadCustomers always fetches afresh and replaces the whole cache. deleteCustomer bypasses
 * NetEngine. It calls an endpoint directly with OkHttpUtils, picks the path from the stored Depot
 * setting and parses the JSON reply by hand. showCustomer just forwards a chosen item to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderKehuData;
import com.vallavel.lida.ui.mvp.view.EleOrderKehuView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import network.RequestCall2;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EleOrderCustomerPresenter extends BasePageListPresenter<EleOrderKehuView> {
    public void loadCustomers() {
        // The first argument is an empty string and page is the list's current page from
        // BasePageListPresenter.
        RequestCall2 customersAPI = NetEngine.getService().ghetEleOrderKehu("", page);
        // 请求数据
        requestNormalData(customersAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ArrayList<EleOrderKehuData> eleOrderKehuData = (ArrayList<EleOrderKehuData>) res.getData();
                    // Replace the cached customers with the fresh list
                    List<EleOrderKehuData> list = DbHelper.query(EleOrderKehuData.class);
                    // Old rows are deleted only when some exist. saveAll is then called with the
                    // fresh list even when that list is null or empty.
                    if (list != null && list.size() > 0) {
                        DbHelper.deleteAll(list);
                    }
                    DbHelper.saveAll(eleOrderKehuData);
                    // An empty or null result shows the empty state. Otherwise the view gets the
                    // list through showKehuFilterList and the loading dialog is closed, with any
                    // exception from dismiss ignored.
                    if (eleOrderKehuData == null || eleOrderKehuData.size() == 0) {
                        view.showKehuEmpty();
                    } else {
                        view.showKehuFilterList(eleOrderKehuData);
                        try {
                            DialogUtils.dismiss();
                        } catch (Exception e) {

                        }

                    }
                }
                return false;
            }
        });
    }
    /**
     * Passes a chosen item and its index to the view; no request is made.
     */
    public void showCustomer(EleOrderKehuData item,int position) {

        view.showKehuItem(item,position);
    }

    @Override
    public void getData() {
        // Cache first. If any customers are stored, the view is bound with them and they are
        // appended, and no network call happens. Fresh server data therefore appears here only
        // after loadCustomers has rewritten the cache.
        List<EleOrderKehuData> list = DbHelper.query(EleOrderKehuData.class);
        if (list != null && list.size() > 0) {
            view.bindData(list,true);
            // The cast succeeds only when DbHelper.query returns an ArrayList instance.
            view.appendKehuList((ArrayList<EleOrderKehuData>)list);
        } else {
            // With an empty cache this calls the same endpoint as loadCustomers, but through the
            // page-list helper and without writing anything to the cache.
            RequestCall2 customersAPI = NetEngine.getService().ghetEleOrderKehu("", page);
            // 请求数据
            requestPageListData(customersAPI, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (res.getStatus() == 1) {
                        Log.e("-888--","00000 ");
                        ArrayList<EleOrderKehuData> eleOrderKehuData = (ArrayList<EleOrderKehuData>) res.getData();
                        if (eleOrderKehuData == null || eleOrderKehuData.size() == 0) {
                            view.showKehuEmpty();
                        } else {
                            view.showKehuList(eleOrderKehuData);
                        }
                    }
                    return false;
                }
            });
        }
    }
    public void deleteCustomer(final String kehu_id,final int position) {
        // A stored Depot value of 2 selects User/KehuCountry/del. Any other value selects
        // User/Kehu/del.
        final String apiName = SpUtils.getInt("Depot")==2?"User/KehuCountry/del":"User/Kehu/del";
        OkHttpUtils.get()
                .url(AppConfig.baseUrl + apiName)
                .addParams("kehu_id", kehu_id)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // The view may be detached by the time this callback runs, so it
                                 // is checked before use.
                                 if (view == null) {
                                     return;
                                 }
                                 // The toast is chosen in order: no connection first, then a
                                 // socket timeout or socket error, else a generic load error.
                                 if (!NetworkUtils.isNetworkConnected(view.getContext())) {
                                     view.toast(R.string.net_error);
                                 } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                     view.toast(R.string.time_out);
                                 } else {
                                     view.toast(R.string.load_error);
                                 }
                             }

                             @Override
                             public void onResponse(String response, int id) {
                              handleResponse(response, id);

                             }

                             private void handleResponse(String response, int id) {
                                 // getString also turns a numeric status such as 1 into "1", so
                                 // both number and string replies match below. A missing status or
                                 // info key throws JSONException, which is only printed.
                                 try {
                                     JSONObject jsonObject = new JSONObject(response);
                                     String status = jsonObject.getString("status");
                                     String info = jsonObject.getString("info");
                                     // Status "1" toasts info and gives the view the row position
                                     // and id through showKehuError. Status "0" only toasts info.
                                     // Any other status, or a detached view, does nothing.
                                     if (status.equals("1") && view!=null) {
                                         ToastUtils.show(view.getContext(), info);
                                         view.showKehuError(position, kehu_id);
                                     } if (status.equals("0") && view!=null) {
                                         ToastUtils.show(view.getContext(), info);
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                             }
                         }
                );
    }
}
