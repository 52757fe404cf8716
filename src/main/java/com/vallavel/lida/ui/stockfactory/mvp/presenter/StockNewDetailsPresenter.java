/*
 * Loads and submits after-sale details for one order. setData and setDataBack fetch NewDetails
 * from two endpoints and hand them to getData or getDataBack. The two setSubmmit overloads send a
 * return request: one posts a parameter map, the other picks an endpoint from the stored "Depot"
 * value. On success, both post an RxBus event, toast, dismiss the loading dialog and finish the
 * activity.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockNewDetailsView;
import com.vallavel.lida.ui.stockfactory.utils.StockAfterNewSaleDialog;
import com.vallavel.lida.ui.widget.dialog.ApplyAfterNewSaleDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.HashMap;

public class StockNewDetailsPresenter extends BasePresenter<StockNewDetailsView> {

    public void setData(String order) {
        requestPageNormalData(NetEngine.getService().getYunEleOrderInfo(order), (okData, okmsg, okcode) -> {
            NewDetails details = (NewDetails) okData;
            view.getData(details);
            return false;
        });
    }

    public void setDataBack(String order) {
        requestPageNormalData(NetEngine.getService().getMineBackInfo(order), (okData, okmsg, okcode) -> {
            NewDetails details = (NewDetails) okData;
            view.getDataBack(details);
            return false;
        });
    }

    public void setSubmmit(String id, String type, String note, String reason, String tag, String imgPath) {
        // Keys differ from parameter names: note goes under xiang_num, reason under he_num, tag
        // under rmark and imgPath under images.
        HashMap<String, String> param = new HashMap<>();
        param.put("ordergoods_id", id);
        param.put("type", type);
        param.put("xiang_num", note);
        param.put("he_num", reason);
        param.put("rmark", tag);
        param.put("images", imgPath);
        requestNormalData(NetEngine.getService().postGoodsBack(param), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    // Posts event 2040 with "1", then clears the static dialog fields of both
                    // after-sale dialog classes before closing the screen.
                    RxBus.getInstance().post(new EventMessage(2040, "1"));
                    ApplyAfterNewSaleDialog.dialog = null;
                    StockAfterNewSaleDialog.dialog = null;
                    ToastUtils.show(view.getContext(), res.getMsg());
                    DialogUtils.dismiss();
                    view.finishActivity();
                } else {
                    // On failure the activity stays open; only the dialog is dismissed and the
                    // message shown.
                    DialogUtils.dismiss();
                    ToastUtils.show(view.getContext(), res.getMsg());
                }
                return false;
            }
        });
    }

    public void setSubmmit(String id, String type, String note, String reason, String tag, String imgPath, final int position) {
        // A stored "Depot" value of 2 selects setReturngoodsUS; any other value, for example 1,
        // selects setReturngoods with the same six arguments.
        requestNormalData(SpUtils.getInt("Depot") == 2 ? NetEngine.getService().setReturngoodsUS(id, type, note, reason, tag, imgPath) : NetEngine.getService().setReturngoods(id, type, note, reason, tag, imgPath), (okData, okmsg, okcode) -> {
            ToastUtils.show(view.getContext(), okmsg);
            DialogUtils.dismiss();
            // Event 2059 carries the position passed in, unlike event 2040 above, which carries
            // "1".
            RxBus.getInstance().post(new EventMessage(2059, position));
            view.finishActivity();
            return false;
        });
    }
}
