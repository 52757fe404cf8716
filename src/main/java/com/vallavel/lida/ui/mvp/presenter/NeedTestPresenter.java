/*
 * Presenter for NeedTextView2 around a questionnaire. Three methods send the same
 * getNeedTestDetials(extra, show) request and differ only in which view method receives the
 * NeedTextDemo: showTextDemo, showTextDemoResult or showTextDemoError. loadTestAnswer submits an
 * answer and passes the returned NeedTextAnswer to showTextAnswer. No listener checks code or msg.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.NeedTextAnswer;
import com.vallavel.lida.ui.mvp.model.NeedTextDemo;
import com.vallavel.lida.ui.mvp.view.NeedTextView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

/**
 * 需求问卷
 */
public class NeedTestPresenter extends BasePresenter<NeedTextView2> {


    public void loadTestDetail(String extra, int show) {
        // Only this detail request passes the extra true flag to requestNormalData; showTestDetail
        // and previewTestDetail omit it.
        requestNormalData(NetEngine.getService().getNeedTestDetials(extra, show), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                NeedTextDemo body = (NeedTextDemo) data;
                view.showTextDemo(body);
                return false;
            }
        }, true);
    }


    public void loadTestAnswer(String uid, String id, String answer) {
        // uid, question id and answer go to the service as given; the cast assumes the data is a
        // NeedTextAnswer.
        requestNormalData(NetEngine.getService().getNeedTestAnswer(uid, id, answer), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                NeedTextAnswer body = (NeedTextAnswer) data;
                view.showTextAnswer(body);

                return false;
            }
        });
    }


    public void showTestDetail(String extra, int show) {
        requestNormalData(NetEngine.getService().getNeedTestDetials(extra, show), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                NeedTextDemo body = (NeedTextDemo) data;
                view.showTextDemoResult(body);
                return false;
            }
        });
    }

    /**
     * Same request as loadTestDetail, but the result is routed to showTextDemoError.
     */
    public void previewTestDetail(String extra, int show) {
        requestNormalData(NetEngine.getService().getNeedTestDetials(extra, show), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                NeedTextDemo body = (NeedTextDemo) data;
                view.showTextDemoError(body);
                return false;
            }
        });
    }
}
