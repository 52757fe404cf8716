/*
 * Drives a shipment detail screen: it loads send info and back data as NewEnDetails for the view,
 * and posts a goods-back form directly over OkHttp. Every method reads the "Depot" preference, and
 * a value of 2 switches the call to its US or Country endpoint. The submit path closes the
 * DialogUtils dialog itself and, on success, clears ApplyEnNewSaleDialog.dialog and finishes the
 * activity.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.NewEnDetails;
import com.vallavel.lida.ui.mvp.view.EnDetailsView;
import com.vallavel.lida.ui.widget.dialog.ApplyEnNewSaleDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryPresenter extends BasePresenter<EnDetailsView> {

    public void loadSendInfo(String id) {
        int depot = SpUtils.getInt("Depot");

        // The page-style request hands the parsed object to the lambda, which casts it to
        // NewEnDetails for showEnDetails; the two endpoints differ only by the US suffix.
        requestPageNormalData(depot == 2 ? NetEngine.getService().getMineSendInfo2US(id)
                : NetEngine.getService().getMineSendInfo2(id), (obj, msg, flag) -> {
            NewEnDetails detailsBeans = (NewEnDetails) obj;
            view.showEnDetails(detailsBeans);
            return false;
        });
    }

    public void submitGoodsBack(String ordergoods_id, String type, String xiang_num, String he_num, String rmark, String images) {
        int depot = SpUtils.getInt("Depot");
        // The goods-back path is relative and is appended to AppConfig.baseUrl; depot 2 uses the
        // DepotOrderCountry controller, any other value DepotOrder.
        String url2;
        if (depot == 2) {
            url2 = "User/DepotOrderCountry/goods_back";
        } else {
            url2 = "User/DepotOrder/goods_back";
        }
        // All six values go as form fields of a POST under the server's own field names, exactly
        // as the caller passed them.
        OkHttpUtils.post().url(AppConfig.baseUrl + url2).
                addParams("ordergoods_id", ordergoods_id)
                .addParams("type", type)
                .addParams("xiang_num", xiang_num)
                .addParams("he_num", he_num)
                .addParams("rmark", rmark)
                .addParams("images", images)
                .build().execute(new StringCallback() {
            // Transport errors are shown to the user and the progress dialog is closed.
            @Override
            public void onError(Call call, Exception e, int id) {
                // The context check keeps the toast and dismiss from running once the view has
                // lost its context; in that case nothing is shown or dismissed.
                if (view.getContext() != null) {
                    ToastUtils.show(view.getContext(), String.valueOf(e.getMessage()));
                    DialogUtils.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The body must be JSON with status and info fields; non-JSON text or a
                    // missing field throws JSONException and ends in the catch below.
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");
                    // Status "1" is success: the static dialog reference is cleared, info is
                    // toasted, the dialog closed and the activity finished. Any other status only
                    // toasts info and closes the dialog, leaving the screen open.
                    if (status.equals("1")) {
                        if (view.getContext() != null) {
                            ApplyEnNewSaleDialog.dialog = null;
                            ToastUtils.show(view.getContext(), info);
                            DialogUtils.dismiss();
                            view.finishActivity();
                        } else return;
                    } else {
                        if (view.getContext() != null) {
                            ToastUtils.show(view.getContext(), info);
                            DialogUtils.dismiss();
                        } else return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (view.getContext() != null) {
                        ToastUtils.show(view.getContext(), String.valueOf(e.getMessage()));
                        DialogUtils.dismiss();
                    }
                }
            }
        });
    }

    public void loadBackData(String id) {
        int depot = SpUtils.getInt("Depot");

        // Same request shape as loadSendInfo, but the result is passed to showEnDetailsExtra
        // instead of showEnDetails.
        requestPageNormalData(depot == 2 ? NetEngine.getService().getMineBackDataUS(id)
                : NetEngine.getService().getMineBackData(id), (obj, msg, flag) -> {
            NewEnDetails detailsBeans = (NewEnDetails) obj;
            view.showEnDetailsExtra(detailsBeans);
            return false;
        });
    }

}
