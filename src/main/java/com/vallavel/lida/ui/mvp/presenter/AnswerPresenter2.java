/*
 * Presenter for MarkedCommitView that submits replies and market entries. The two reply
 * submissions differ only in endpoint and arguments, and both end in onMarkedDone. The market
 * submission returns a MarkedCommit that is passed to showMarkedCommit. None of the listeners
 * inspect code or msg.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MarkedCommit;
import com.vallavel.lida.ui.mvp.view.MarkedCommitView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class AnswerPresenter2 extends BasePresenter<MarkedCommitView> {


    /**
     * 增加问答回复
     */
    public void submitZbAnswer(String live_id, String username) {
        // Used for the live-session reply; only live_id and username are sent, unlike
        // submitAnswer.
        requestNormalData(NetEngine.getService().putZBAnswer(live_id, username), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                view.onMarkedDone();
                return false;
            }
        });
    }

    /**
     * 增加问答回复
     */
    public void submitAnswer(String questionId, String ans_id, String note) {
        requestNormalData(NetEngine.getService().addAnswer(questionId, ans_id, note), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                view.onMarkedDone();
                return false;
            }
        });
    }


    /**
     * 加入市场
     */
    public void submitMarket(String questionId, String ans_id, String note, String type) {
        requestNormalData(NetEngine.getService().putShichang(questionId, ans_id, note, type), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The data object is cast straight to MarkedCommit; a response of any other type
                // would throw ClassCastException here.
                MarkedCommit body = (MarkedCommit) data;
                view.showMarkedCommit(body);
                return false;
            }
        });
    }


}
