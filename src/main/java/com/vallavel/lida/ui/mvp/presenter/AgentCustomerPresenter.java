/*
 * Talks directly to the agent portal over HTTP with OkHttpUtils instead of the shared NetEngine
 * service. searchAgent sends one code-or-name query and hands the parsed result to the view.
 * getData fetches one page of the customer list, using the page counter inherited from
 * BasePageListPresenter. It then tells the view whether more pages remain. Both callbacks parse
 * the raw JSON body with Gson.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.DailiShipToment;
import com.vallavel.lida.ui.mvp.model.DailiShipment;
import com.vallavel.lida.ui.mvp.view.ShipTomentView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class AgentCustomerPresenter extends BasePageListPresenter<ShipTomentView> {


    /**
     * The search term goes out as the CodeOrName query parameter. Only a successful response
     * reaches the view. A failure just hides the loading indicator.
     */
    public void searchAgent(String CodeOrName) {
        HashMap<String, String> param = new HashMap<>();
        param.put("CodeOrName", CodeOrName);
        OkHttpUtils.get()
                .url("http://k.agent-portal.example/ServiceAPI/usercenter/Manager.aspx?action=queryagent")
                .params(param)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // No message is shown on failure, and the view is left as it was apart from the
                // loading indicator.
                view.hideLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                handleAgentResponse(response, id);
            }

            // Gson maps the whole body onto DailiShipToment, and the object goes to the view
            // without any status check.
            private void handleAgentResponse(String response, int id) {
                Gson gson = new Gson();
                DailiShipToment shipToment = gson.fromJson(response, DailiShipToment.class);
                view.showShipToment(shipToment);
            }


        });
    }

    @Override
    public void getData() {

        HashMap<String, String> map = new HashMap<>();
        // The page number comes from the inherited page field, so the base class must set it
        // before getData runs.
        map.put("page", String.valueOf(this.page));
        // The page size is fixed at 10, and the hasMore test below relies on the same number.
        map.put("rows", "10");
        map.put("QueryKey", "");
        OkHttpUtils.get()
                .url("http://k.agent-portal.example/ServiceAPI/usercenter/Manager.aspx?action=getcustomerlist")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                handleCustomerResponse(response, id);
            }

            private void handleCustomerResponse(String response, int id) {
                Gson gson = new Gson();
                DailiShipment shipment = gson.fromJson(response, DailiShipment.class);
                if (shipment.items != null) {
                    ArrayList<DailiShipment.Items> items = (ArrayList<DailiShipment.Items>) shipment.items;
                    // An empty page binds nothing, so rows already shown are kept.
                    if (items.size() != 0) {
                        view.bindData(items, false);
                    }
                    // The page is treated as the last one when it holds fewer than 10 rows. For
                    // example, 7 rows are bound and hasMore(false) stops paging, while exactly 10
                    // rows set hasMore(true).
                    if (items == null || items.size() < 10) {
                        view.refreshing(false);
                        view.hasMore(false);
                    } else {
                        view.refreshing(false);
                        view.hasMore(true);
                    }
                } else {
                    //服务器返回了空数据
                    view.refreshing(false);
                    view.hasMore(false);
                }
            }
        });
    }


}
