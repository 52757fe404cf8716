/*
 * View contract for training content: it shows answers, course comments, messages, and a note with
 * a string. showAnswerResult receives the same TrainAnswers type as showAnswers.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Note;
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.vallavel.lida.ui.mvp.model.TrainCourseComment;
import com.tellelia.common.mvp.BaseActivity;

public interface TrainView extends BaseActivity {

    void showAnswers(TrainAnswers trainAnswers);

    void showComments(TrainCourseComment trainCourseComments);

    void showTrainMessage(String msg);

    void showNote(String s, Note note);

    void showAnswerResult(TrainAnswers trainAnswers);
}
