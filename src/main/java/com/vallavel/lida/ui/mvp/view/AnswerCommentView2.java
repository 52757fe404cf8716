/*
 * Extends BaseListView with one callback that receives a single AnswerComment object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.tellelia.common.mvp.BaseListView;

public interface AnswerCommentView2 extends BaseListView {
    void showAnswerComment(AnswerComment answerComment);
}
