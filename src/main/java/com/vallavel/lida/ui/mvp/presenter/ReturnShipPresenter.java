/*
 * Loads return shipment details and submits a return shipment, choosing the US endpoints when the
 * stored "Depot" is 2. loadReturnShip passes ReturnDetails to showReturnDetails. submitReturnShip
 * closes the DialogUtils dialog on each accepted response, then reports success or the server
 * message.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ReturnDetails;
import com.vallavel.lida.ui.mvp.view.ReturnDetailsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

public class ReturnShipPresenter extends BasePresenter<ReturnDetailsView> {

    public void loadReturnShip() {
        int depot = SpUtils.getInt("Depot");
        requestPageNormalData(depot == 2 ? NetEngine.getService().getReturnShipUS()
                : NetEngine.getService().getReturnShip(), (obj, msg, flag) -> {
            ReturnDetails detailsBeans = (ReturnDetails) obj;
            view.showReturnDetails(detailsBeans);
            return false;
        });
    }

    public void submitReturnShip(String order_id, String type, String xiang_num, String he_num, String fahuo_remark,
                                 String images, String return_why) {
        int depot = SpUtils.getInt("Depot");
        // The seven form values go unchanged to setReturnShip or setReturnShipUS, whose parameter
        // order matches this method's.
        requestNormalData(depot == 2
                ? NetEngine.getService().setReturnShipUS(order_id, type, xiang_num, he_num, fahuo_remark,
                        images, return_why)
                : NetEngine.getService().setReturnShip(order_id, type, xiang_num, he_num, fahuo_remark,
                        images, return_why), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The dialog is dismissed before the status check so that it closes on both
                // outcomes. Status 1 calls onReturnLoaded, and anything else toasts the server
                // message.
                DialogUtils.dismiss();
                if (res.getStatus() == 1) {
                    view.onReturnLoaded();
                } else ToastUtils.show(view.getContext(), res.getMsg());
                return false;
            }
        }, true);
    }


}
