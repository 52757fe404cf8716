/*
 * Loads data for the delivery screen: goods held in the cloud, a searched and paged client list,
 * and courier details. The stored "Depot" int picks the service. Value 2 selects the US variants
 * of the goods and courier calls and a different client URL. Goods and courier replies reach the
 * view as typed models, while the client reply is raw JSON parsed here with org.json and Gson.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.model.DeliveryDetails;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.mvp.view.DeliveryView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.callback.OnJsonAcceptListener;
import com.utils.NetEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientPresenter extends BasePresenter<DeliveryView> {
    public void loadHasGoods() {
        Log.e("Adsal", "getHasGoods");
        requestNormalData(SpUtils.getInt("Depot") == 2 ? NetEngine.getService().getCloudToGoodsUS() : NetEngine.getService().getCloudToGoods(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String error, int code) {
                HasGoods hasGoods = (HasGoods) data;
                view.showGoods(hasGoods);
                return false;
            }
        });
    }

    /**
     * k and p are sent as the request's k and p parameters without any checks.
     */
    public void loadClients(String k, String p) {

        String url;
        if (SpUtils.getInt("Depot") == 2) {
            url = "";
        } else {
            url = "User/Kehu/index";
        }

        Map<String, String> params = new HashMap<>();
        params.put("k", k);
        params.put("p", p);

        RequestUtils.request(view.getContext(), url, params, new OnJsonAcceptListener() {
            @Override
            public boolean onAcceptData(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(object));

                    // getString throws JSONException when status, info, datas or total is missing.
                    // That skips the rest of the parse and leaves the view unchanged.
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");
                    String datas = jsonObject.getString("datas");
                    String sTotal = jsonObject.getString("total");

                    // total stays 0 when the field is empty; for example "" gives 0 and "25" gives
                    // 25.
                    int total = 0;
                    if (!TextUtils.isEmpty(sTotal)) {
                        total = Integer.parseInt(sTotal);
                    }

                    // datas holds a JSON array of clients as a string. The TypeToken carries the
                    // List<Client> type so Gson builds Client objects instead of maps. An empty
                    // datas means the view gets no callback.
                    if (!TextUtils.isEmpty(datas)) {
                        Gson gson = new Gson();
                        List<Client> clientArrayList = gson.fromJson(datas, new TypeToken<List<Client>>() {
                        }.getType());
                        // The null check skips the update when no view is attached.
                        if (view != null) {
                            view.showClients(clientArrayList, total);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

    }

    /**
     * Uses requestPageNormalData with the same Depot 2 switch to the US courier call, and casts
     * the reply to DeliveryDetails for the view.
     */
    public void loadCourier() {
        requestPageNormalData(SpUtils.getInt("Depot") == 2 ? NetEngine.getService().getCourierUS() : NetEngine.getService().getCourier(), (data, error, code) -> {
            view.showDeliveryDetails((DeliveryDetails) data);
            return false;
        });
    }
}
