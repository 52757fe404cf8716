/*
 * Drives a question detail screen. getData reads the question id from the view, then loads the
 * paged answer list and, separately, the question itself. The other methods delete a question or
 * an answer, or set a question hot, and each toasts the server message. Deleting a question posts
 * event 2003 and closes the screen; deleting an answer posts 2007 and leaves the screen open.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.vallavel.lida.ui.mvp.view.MyQuestionAllView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

public class QuestionDetailPresenter2 extends BasePageListPresenter<MyQuestionAllView> {

    @Override
    public void getData() {
        // Any exception from getParams_2 or from the String cast is swallowed. question_id then
        // stays null and getData returns without any request; for example, an Integer param ends
        // the load silently.
        String question_id=null;
        try {
            question_id = (String) view.getParams_2();
        } catch (Exception e) {

        }
        if(question_id==null){
            return;
        }
        // The list request for the current page is issued first, then loadQuestionInfo requests
        // the question itself. Each result reaches the view through its own listener.
        requestPageListData(NetEngine.getService().getQuestionInfoDemo(question_id,page),true);
        loadQuestionInfo(question_id);
    }

    private void loadQuestionInfo(String question_id) {
        requestNormalData(NetEngine.getService().getQuestionInfo(question_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                view.showMyQuestionAll((MyQuestionAllContent) o);
                return false;
            }
        });
    }

    public void deleteQuestion(String question_id) {
        requestNormalData(NetEngine.getService().setDeleteQuestionInfo(question_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {

                ToastUtils.show(view.getContext(),msg);
              // An EventMessage with code 2003 and empty text is posted before finishActivity
              // closes the screen.
              RxBus.getInstance().post(new EventMessage(2003, ""));
                view.finishActivity();
                return false;
            }
        });
    }

    public void deleteAnswer(String answer_id) {
        requestNormalData(NetEngine.getService().setDeleteAnswerInfo(answer_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                ToastUtils.show(view.getContext(),msg);
                // A bare Integer 2007 is posted here rather than an EventMessage, so subscribers
                // have to listen for that type to see it.
                RxBus.getInstance().post(2007);
                return false;
            }
        });
    }

    public void setHot2(String question_id) {
        // The please-wait dialog is shown before the request starts. The listener then toasts the
        // message and calls hideMyQuestionAll.
        DialogUtils.showPleaseWait(view.getContext());
        requestNormalData(NetEngine.getService().setHot(question_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                ToastUtils.show(view.getContext(),msg);
                view.hideMyQuestionAll();
                return false;
            }
        });
    }


}
