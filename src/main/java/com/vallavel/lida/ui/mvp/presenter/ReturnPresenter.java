/*
 * Loads return-shipping details and submits a return request for a ReturnView. loadReturnDetails
 * passes the reply data straight to showReturnInfo. submitReturn sends the seven order and
 * consignee fields. On every reply it closes the wait dialog and toasts the server message, and it
 * calls onReturnEmpty only on status 1.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ReturnDetails;
import com.vallavel.lida.ui.mvp.view.ReturnView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

/**
 * 退货
 */

public class ReturnPresenter extends BasePresenter<ReturnView> {

    public void loadReturnDetails(){
        requestPageNormalData(NetEngine.getService().getReturnBackShip(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // The cast assumes the reply data is a ReturnDetails; the status is not checked
                // before the data is shown.
                view.showReturnInfo((ReturnDetails) o);
                return false;
            }
        });
    }

    public void submitReturn(String OrderCode, String Consignee, String ConsigneePhone, String ConsigneeAddr, String ReturnReason, String ReturnImg, String ReturnRemark){
        requestNormalData(NetEngine.getService().setReturnBackShip( OrderCode,  Consignee,  ConsigneePhone,
        ConsigneeAddr,  ReturnReason,  ReturnImg,  ReturnRemark), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The dialog is dismissed before the status check, so it closes on refusal as well
                // as on success.
                DialogUtils.dismiss();
                ToastUtils.show(view.getContext(),res.getMsg());
                if (res.getStatus() == 1){
                    view.onReturnEmpty();
                }
                return false;
            }
        }, true);
    }
}
