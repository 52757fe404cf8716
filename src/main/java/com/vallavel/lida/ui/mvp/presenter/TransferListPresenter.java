/*
 * Pages through transfer records of log category "0" and lets the user agree to a cancellation or
 * refuse a transfer, reporting outcomes through showCount on the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CountView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class TransferListPresenter extends BasePageListPresenter<CountView2> {
    @Override
    public void getData() {
        // getParams_2 must return a String for this cast; the request itself uses the fixed
        // category "0" and the base class's current page.
        String params = (String) view.getParams_2();

        requestNormalListData(NetEngine.getService().getTransferog("0",page));
    }

    public void agreeCancelTransfer3(String id) {
        requestNormalData(NetEngine.getService().agreeCancelTransfer(id),new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Status 1 goes to showCount; any other status only toasts the server message.
                int status = res.getStatus();
                if(status == 1){
                    view.showCount(status,res.getMsg());
                }else{
                    view.toast(res.getMsg());
                }
                return false;
            }
        });
    }

    public void refuseTransfer(String id, String reason, String type) {
        requestNormalData(NetEngine.getService().transferRefuse(id, reason, type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Status and message are passed on whatever the status, so showCount sees failures
                // too.
                int status = res.getStatus();
                String msg = res.getMsg();
                view.showCount(status,msg);
                return false;
            }
        });
    }
}
