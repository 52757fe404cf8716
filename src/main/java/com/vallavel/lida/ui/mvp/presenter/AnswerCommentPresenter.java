/*
 * Loads answer comment data through the paged request helper and posts a new question. For a new
 * question, the server message is shown as a toast before the view is told the comment is done.
 * Both calls use the shared network service and update the view inside their result callbacks.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.vallavel.lida.ui.mvp.view.AnswerCommentView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class AnswerCommentPresenter extends BasePresenter<AnswerCommentView> {

    public void loadComments(String member_id) {
        // The getClasses payload is cast as a whole to AnswerComment rather than to a list.
        requestPageNormalData(NetEngine.getService().getClasses(member_id), (data, message, code) -> {
            AnswerComment comment = (AnswerComment) data;
            view.showAnswerComment(comment);
            return false;
        });
    }

    public void addQuestion2(String classes, String content, String member_id) {
        requestNormalData(NetEngine.getService().addQuestion(classes, content, member_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                ToastUtils.show(view.getContext(), message);
                view.onCommentDone();
                return false;
            }
        });
    }
}
