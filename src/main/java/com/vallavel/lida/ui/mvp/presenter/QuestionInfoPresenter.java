/*
 * Presenter for QuestionContentView that loads one question's content and performs delete and
 * mark-hot actions. Each action shows the server message as a toast. Deletion also posts
 * EventMessage 2003 on the RxBus and finishes the view; marking ends in onQuestionDone.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.vallavel.lida.ui.mvp.view.QuestionContentView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

/**
 * 问题信息
 */
public class QuestionInfoPresenter extends BasePresenter<QuestionContentView> {

    /**
     * 问答基础信息
     */
    public void loadQuestionInfo(String qid) {
        // Uses requestPageNormalData with a lambda listener; the data is cast to
        // MyQuestionAllContent for showQuestionContent.
        requestPageNormalData(NetEngine.getService().getQuestionInfo(qid), ((data, msg, code) -> {
            view.showQuestionContent((MyQuestionAllContent) data);
            return false;
        }));
    }

    /**
     * 删除问题
     */
    public void deleteQuestion(String delList) {
        requestNormalData(NetEngine.getService().setDeleteQuestionInfo(delList), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtils.show(view.getContext(), msg);
                // Posts the same EventMessage code, 2003, as deleteQuestion in
                // QuestionDetailPresenter3.
                RxBus.getDefault().post(new EventMessage(2003, ""));
                view.finishActivity();
                return false;
            }
        });
    }

    /**
     * 标记热门问题
     */
    public void markQuestionHot(String qid) {
        // Unlike the method of the same name in QuestionDetailPresenter3, no wait dialog is opened
        // here and the message is shown as a toast.
        requestNormalData(NetEngine.getService().setHot(qid), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtils.show(view.getContext(), msg);
                view.onQuestionDone();
                return false;
            }
        });
    }

}
