/*
 * Queries the sales list for a DaiLiShipperView, narrowed by five text filters. loadSalesList
 * picks the from or to listing by source type and turns the rule maps from buildFilters into one
 * AND-grouped JSON filter string. It sends that string in a GET request for page 1 with one row,
 * then passes the parsed DaiLiShipper to the view's showShipper.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.DaiLiShipper;
import com.vallavel.lida.ui.mvp.view.DaiLiShipperView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.HttpConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesFilterPresenter extends BasePresenter<DaiLiShipperView> {

    /**
     * Returns five rule maps in the fixed order Code, toName, toPhone, FromName, FromPhone. Each
     * map names its field, uses the same "cn" operator and holds the caller's value as data. A
     * null or empty argument is stored as is, and no rule is skipped.
     */
    public List<HashMap<String, String>> buildFilters(String Code, String toName, String toPhone, String FromName, String FromPhone) {
        HashMap<String, String> query = new HashMap<>();
        List<HashMap<String, String>> filters = new ArrayList<>();

        query.put("field", "Code");
        query.put("op", "cn");
        query.put("data", Code);
        filters.add(query);

        HashMap<String, String> query1 = new HashMap<>();
        query1.put("field", "toName");
        query1.put("op", "cn");
        query1.put("data", toName);
        filters.add(query1);

        HashMap<String, String> query2 = new HashMap<>();
        query2.put("field", "toPhone");
        query2.put("op", "cn");
        query2.put("data", toPhone);
        filters.add(query2);

        HashMap<String, String> query3 = new HashMap<>();
        query3.put("field", "FromName");
        query3.put("op", "cn");
        query3.put("data", FromName);
        filters.add(query3);

        HashMap<String, String> query4 = new HashMap<>();
        query4.put("field", "FromPhone");
        query4.put("op", "cn");
        query4.put("data", FromPhone);
        filters.add(query4);

        return filters;
    }

    public void loadSalesList(String SoureceType, String Code, String toName, String toPhone, String FromName, String FromPhone) {
        String url;
        // Only the exact string "1" selects the from listing. Null or any other value falls to the
        // to listing, since "1".equals(null) is false.
        if ("1".equals(SoureceType)) {
            url = "Manager.aspx?action=saleslistfrom";
        } else {
            url = "Manager.aspx?action=saleslistto";
        }
        List<HashMap<String, String>> filters = buildFilters(Code, toName, toPhone, FromName, FromPhone);
        String filtersStr = "";
        try {
            // Produces {"groupOp":"AND","rules":[...]} with the five rules. If building the JSON
            // fails, filtersStr stays empty and the request is still sent.
            filtersStr = new JSONObject().put("groupOp", "AND").put("rules", new JSONArray(filters)).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new OkHttpUtils(HttpConfig.getClient());
        OkHttpUtils.get()
                .url("http://service.example/ServiceAPI/usercenter/" + url)
                .addParams("page", "1")
                .addParams("rows", "1")
                .addParams("filters", filtersStr)
                .build()
                .execute(new StringCallback() {
                    // A failed request reaches no view method.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty response makes Gson return null, and that null is passed to
                        // showShipper unchanged.
                        Gson gson = new Gson();
                        DaiLiShipper daiLiShipper = gson.fromJson(response, DaiLiShipper.class);
                        view.showShipper(daiLiShipper);
                    }
                });
    }


}
