/*
 * Loads the detail of one log entry by token and lets the user cancel a move.
 * getElectronicPurseDetials casts the reply data to ElectronicPurseDetials before setData, so the
 * endpoint must return that type. undo sends id, pay_order_no and a reason, then forwards the raw
 * status and message to setStatus, leaving the view to decide between success and failure.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ElectronicPurseDetials;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockYunDetialsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class StockYunDetialsPresenter extends BasePresenter<StockYunDetialsView> {
    public void getElectronicPurseDetials(String token) {
        requestPageNormalData(NetEngine.getService().getYunLogInfo(token), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // Data of another type throws ClassCastException here; null passes the cast and
                // reaches setData as null.
                ElectronicPurseDetials electronicPurseDetials = (ElectronicPurseDetials) data;
                view.setData(electronicPurseDetials);
                return false;
            }
        });

    }

    public void undo(String id, String pay_order_no, String refuseDes) {
        requestNormalData(NetEngine.getService().getYunMoveCancel(id, pay_order_no, refuseDes), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                String msg = res.getMsg();
                view.setStatus(status, msg);

                return false;
            }
        });
    }

}
