/*
 * Lists refund orders page by page and sends agree or refuse actions for a transfer. Each action
 * passes its status and message to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ErrorMessageView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class TransferPresenter extends BasePageListPresenter<ErrorMessageView> {
    /**
     * 退款列表
     *
     */
    @Override
    public void getData() {
        // Uses the base normal-list request with no callback of its own.
        requestNormalListData(NetEngine.getService().getOrderRefuse(page));
    }


    /**
     * 同意取消转账
     */
    public void agreeCancelTransfer2(String transfer_id) {
        requestNormalData(NetEngine.getService().agreeCancelTransfer(transfer_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
              // The view receives the raw status and message whatever the outcome, so
              // showErrorMessage decides from the status whether the action succeeded.
              int status= res.getStatus();
              String message=res.getMsg();

             view.showErrorMessage(status,message);

                return false;
            }
        });
    }


    /**
     * 拒绝转账
     */
    public void refuseTransfer(String transfer_id, String er_status_cause, String maijiaRefuseRemarkView) {
        requestNormalData(NetEngine.getService().transferRefuse(transfer_id,er_status_cause,maijiaRefuseRemarkView), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Reports the result the same way as agreeCancelTransfer2. The cause and remark
                // strings go to the service exactly as given.
                int status= res.getStatus();
                String message=res.getMsg();

                view.showErrorMessage(status,message);

                return false;
            }
        });
    }
}
