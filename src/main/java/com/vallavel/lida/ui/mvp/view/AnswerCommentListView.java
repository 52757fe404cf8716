/*
 * Extends BaseListView with one callback that hands the implementer a list of AnswerComment
 * entries.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface AnswerCommentListView extends BaseListView {

  public abstract void showAnswerComments(ArrayList<AnswerComment> answerComments);
}
