/*
 * Sends report requests for two kinds of target and shows the server's message in the CaptionView.
 * Each request passes the target id, report type and remark as given. The message is shown
 * whatever the status, so success and refusal look the same to the user.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.vallavel.lida.ui.mvp.view.CaptionView;
import com.utils.NetEngine;

public class ReportPresenter extends BasePresenter<CaptionView> {

    /**
     * Reports through setReport. The reply's data object is ignored and only msg is used.
     */
    public void reportTwitter(String Target_ID, String type, String remark) {
        requestNormalData(NetEngine.getService().setReport(Target_ID, type, remark), new OnAcceptDataListener(){
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                view.showCaption(msg);
                return false;
            }
        });
    }


    public void reportDynamic(String Target_ID, String type, String remark) {
        // Same handling as reportTwitter, but against setReportNum.
        requestNormalData(NetEngine.getService().setReportNum(Target_ID, type, remark), new OnAcceptDataListener(){
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                view.showCaption(msg);
                return false;
            }
        });
    }
}
