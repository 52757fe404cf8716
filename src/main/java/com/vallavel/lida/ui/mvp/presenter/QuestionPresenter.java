/*
 * Lists questions page by page with filters taken from the view, deletes a question, and loads the
 * question classes. A delete shows the server message and then posts an EventMessage with code
 * 2003 on the default RxBus. The classes list goes to the view as a raw list.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.AnswerCommentListView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class QuestionPresenter extends BasePageListPresenter<AnswerCommentListView> {

    @Override
    public void getData() {
        // No request is made without a view or params. params must be a String array of at least
        // three items in the order classes, keyword, orderby, while the service takes them as
        // keyword, orderby, classes.
        if (view != null && view.getParams_2() != null) {

            String[] params = (String[]) view.getParams_2();
            String classes = params[0];
            String keyword = params[1];
            String orderby = params[2];
            requestPageListData(NetEngine.getService().getQuizs(keyword, orderby, classes, page));
        }
    }

    // 删除
    public void deleteQuestion(String questionId) {
        requestNormalData(NetEngine.getService().setDeleteQuestionInfo(questionId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                ToastUtils.show(view.getContext(), message);
                RxBus.getDefault().post(new EventMessage(2003, ""));
                return false;
            }
        });
    }

    // 问题分类
    public void loadClasses(String member_id) {
        requestNormalData(NetEngine.getService().getClasses(member_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ArrayList comments = (ArrayList) res.getData();
                view.showAnswerComments(comments);
                return false;
            }
        });
    }
}
