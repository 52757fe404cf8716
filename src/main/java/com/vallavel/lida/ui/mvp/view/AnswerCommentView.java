/*
 * Extends BaseActivity with a callback receiving a single AnswerComment and a separate no-argument
 * completion callback.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.tellelia.common.mvp.BaseActivity;

public interface AnswerCommentView extends BaseActivity {

  public abstract void showAnswerComment(AnswerComment answerComment);

  public abstract void onCommentDone();
}
