/*
 * Loads shipper sales records from the agent portal with OkHttpUtils. getData reads six search
 * values from the view and turns the non-empty ones into a filter JSON object whose rules are
 * joined with AND. It then requests one page of 10 rows for either the from-side or the to-side
 * list. A non-empty result is bound to the view; otherwise the server message is shown.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.DaiLiShipper;
import com.vallavel.lida.ui.mvp.view.ShipperListView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShipperListPresenter extends BasePageListPresenter<ShipperListView> {

    @Override
    public void getData() {

        // getParams_2 must return a String[] with at least six entries, in this order: type, code,
        // to shipper, to phone, from shipper, from phone.
        String[] params = (String[]) view.getParams_2();
        String type = params[0];
        String code = params[1];
        String toShipper = params[2];
        String toPhone = params[3];
        String fromShipper = params[4];
        String fromPhone = params[5];
        // Only the exact string "1" selects the from-side action; any other type, including null,
        // selects the to-side action.
        String path = "1".equals(type) ? "Manager.aspx?action=saleslistfrom" : "Manager.aspx?action=saleslistto";
        List<HashMap<String, String>> filters = buildFilters(code, toShipper, toPhone, fromShipper, fromPhone);
        String jsonStr = "";
        try {
            // Builds an object with groupOp set to AND and a rules array made of the filter maps.
            // For example, code "A1" alone gives a single rule with field Code, op cn and data A1.
            JSONObject json = new JSONObject()
                    .put("groupOp", "AND")
                    .put("rules", new JSONArray(filters));
            jsonStr = json.toString();

        } catch (JSONException e) {
            // If building the JSON fails, the error is only logged and the request still goes out
            // with the initial jsonStr value.
            e.printStackTrace();
        }
        OkHttpUtils.get()
                .url("http://k.agent-portal.example/ServiceAPI/usercenter/" + path)
                .addParams("page", String.valueOf(this.page))
                .addParams("rows", String.valueOf(10))
                .addParams("filters", jsonStr)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are passed to the inherited showError.
                showError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                handleShipperResponse(response, id);
            }

            private void handleShipperResponse(String response, int id) {
                // The view may have been detached while the request was in flight.
                if (view == null) {
                    return;
                }
                Gson gson = new Gson();
                DaiLiShipper shippper = gson.fromJson(response, DaiLiShipper.class);
                List<DaiLiShipper.ListsBean> lists = shippper.lists;
                if (lists != null && lists.size() > 0) {
                    view.bindData(lists, true);
                } else {
                    // An empty or missing list shows the server's messages field instead of
                    // binding rows, and paging flags are not changed here.
                    ToastUtils.show(view.getContext(), shippper.messages);
                }
            }
        });


    }

    /**
     * Adds one rule for each non-empty argument, in the fixed order code, to name, to phone, from
     * name, from phone. Every rule uses op cn. With all arguments empty the list is empty, so the
     * rules array is empty too.
     */
    public List<HashMap<String, String>> buildFilters(String code, String toName, String toTel, String fromName, String fromTel) {
        List<HashMap<String, String>> filters = new ArrayList<>();
        if (!TextUtils.isEmpty(code)) {
            HashMap<String, String> item = new HashMap<>();
            item.put("field", "Code");
            item.put("op", "cn");
            item.put("data", code);
            filters.add(item);
        }
        if (!TextUtils.isEmpty(toName)) {
            HashMap<String, String> item = new HashMap<>();
            item.put("field", "toName");
            item.put("op", "cn");
            item.put("data", toName);
            filters.add(item);
        }
        if (!TextUtils.isEmpty(toTel)) {
            HashMap<String, String> item = new HashMap<>();
            item.put("field", "toPhone");
            item.put("op", "cn");
            item.put("data", toTel);
            filters.add(item);
        }

        if (!TextUtils.isEmpty(fromName)) {
            HashMap<String, String> item = new HashMap<>();
            item.put("field", "FromName");
            item.put("op", "cn");
            item.put("data", fromName);
            filters.add(item);
        }
        if (!TextUtils.isEmpty(fromTel)) {
            HashMap<String, String> item = new HashMap<>();
            item.put("field", "FromPhone");
            item.put("op", "cn");
            item.put("data", fromTel);
            filters.add(item);
        }
        return filters;

    }
}
