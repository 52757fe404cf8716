/*
 * Pages through transfer records of log category "3" and lets the user agree to a cancellation or
 * refuse a transfer, reporting outcomes through showCode on the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CodeView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class TransferHistoryPresenter extends BasePageListPresenter<CodeView> {
    @Override
    public void getData() {
        // getParams_2 must return a String for this cast; the request itself uses the fixed
        // category "3" and the base class's current page.
        String params = (String) view.getParams_2();

        requestNormalListData(NetEngine.getService().getTransferog("3", page));
    }

    public void agreeCancelTransfer4(String id) {
        requestNormalData(NetEngine.getService().agreeCancelTransfer(id),new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only status 1 reaches the view; other results are dropped with no message.
                int status = res.getStatus();
                if(status == 1){
                    view.showCode(status,res.getMsg());
                }
                return false;
            }
        });
    }

    public void refuseTransfer(String id, String reason, String type) {
        requestNormalData(NetEngine.getService().transferRefuse(id, reason, type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Status and message are passed on whatever the status, so showCode sees failures
                // too.
                int status = res.getStatus();
                String msg = res.getMsg();
                view.showCode(status,msg);
                return false;
            }
        });
    }
}
