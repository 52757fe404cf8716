/*
 * Paged presenter for a cancel log. getData loads the current page, filtered by the view's request
 * params. Two actions call cancelAgree on an id with different second arguments and report the
 * status and message back to the view.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.stockfactory.mvp.view.StockCancelView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class StockCancelPresenter extends BasePageListPresenter<StockCancelView>{

    @Override
    public void getData() {
        // The view's request params must be a String or null, or this cast throws.
        final String type= (String) view.getRequestParams();
        requestNormalListData(NetEngine.getService().getCancelLog(page,type));
    }

    //发起退货申请
    public void undo(String id){
        // Sends "1" as the second argument; agreeUndo sends "3" to the same endpoint.
        requestNormalData(NetEngine.getService().cancelAgree(id,"1"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                String msg = res.getMsg();
                view.setStatus(status,msg);
                return false;
            }
        });

    }
    public void agreeUndo(String id){
        requestNormalData(NetEngine.getService().cancelAgree(id,"3"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                view.setStatus(status,res.getMsg());
                return false;
            }
        });
    }
}
