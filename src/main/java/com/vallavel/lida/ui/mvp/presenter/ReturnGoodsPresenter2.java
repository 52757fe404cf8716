/*
 * Presenter for NewDetailsView that loads order and return details and submits two kinds of return
 * request. The submissions dismiss the dialog through DialogUtils, show the server message as a
 * toast, post an EventMessage on the RxBus and finish the view. submitGoodsBack posts and finishes
 * only when the status is 1.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.vallavel.lida.ui.mvp.view.NewDetailsView;
import com.vallavel.lida.ui.widget.dialog.ApplyAfterNewSaleDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.HashMap;

public class ReturnGoodsPresenter2 extends BasePresenter<NewDetailsView> {

    /**
     * 获取订单详情
     */
    public void loadEleOrder(String orderid) {
        requestPageNormalData(NetEngine.getService().getEleOrderInfo(orderid), (data, msg, code) -> {
            view.showNewDetails((NewDetails) data);
            return false;
        });
    }


    /**
     * 提交退货申请
     */
    public void submitGoodsBack(String ordergoods_id, String type, String xiang_num, String he_num, String rmark, String images) {
        // All six values are sent as one map under these exact keys; a null argument is stored as
        // a null value, since HashMap permits null values.
        HashMap<String, String> map = new HashMap<>();
        map.put("ordergoods_id", ordergoods_id);
        map.put("type", type);
        map.put("xiang_num", xiang_num);
        map.put("he_num", he_num);
        map.put("rmark", rmark);
        map.put("images", images);
        requestNormalData(NetEngine.getService().postGoodsBack(map), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    RxBus.getDefault().post(new EventMessage(2040, "1"));
                    // The static dialog reference on ApplyAfterNewSaleDialog is cleared only on
                    // success; on failure it stays set.
                    ApplyAfterNewSaleDialog.dialog = null;
                    ToastUtils.show(view.getContext(), res.getMsg());
                    DialogUtils.dismiss();
                    view.finishActivity();
                } else {
                    // DialogUtils.dismiss is called on both branches; on failure finishActivity is
                    // not called, so the screen stays open behind the toast.
                    DialogUtils.dismiss();
                    ToastUtils.show(view.getContext(), res.getMsg());
                }
                return false;
            }
        });
    }

    public void submitReturnGoods(String orderDetailId, String xiang_num, String he_num, String rmark, String phone, String img_list, int backType) {
        int depot = SpUtils.getInt("Depot");
        // A stored Depot of 2 selects setReturngoodsUS and any other value selects setReturngoods.
        // For example, Depot 1 sends the same six arguments to setReturngoods.
        requestNormalData(depot == 2
                ? NetEngine.getService().setReturngoodsUS(orderDetailId, xiang_num, he_num, rmark, phone, img_list)
                : NetEngine.getService().setReturngoods(orderDetailId, xiang_num, he_num, rmark, phone, img_list), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtils.show(view.getContext(), msg);
                DialogUtils.dismiss();
                // backType is autoboxed into the EventMessage payload under code 2059, so
                // subscribers receive it.
                RxBus.getDefault().post(new EventMessage(2059, backType));
                view.finishActivity();
                return false;
            }
        });
    }


    public void loadMineBackInfo(String id) {
        requestPageNormalData(NetEngine.getService().getMineBackInfo(id), (data, msg, code) -> {
            view.showNewDetailsExtra((NewDetails) data);
            return false;
        });
    }
}
