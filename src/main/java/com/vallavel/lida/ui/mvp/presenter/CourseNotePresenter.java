/*
 * Sends a training course's note, answer and quiz requests through the NetEngine service and
 * passes each typed result to the TrainView held in the inherited view field. Each method issues
 * one independent request and shares no state beyond the view, so they can be called in any order.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Note;
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.vallavel.lida.ui.mvp.model.TrainCourseComment;
import com.vallavel.lida.ui.mvp.view.TrainView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class CourseNotePresenter extends BasePresenter<TrainView> {
    public void editCourseNote(String courseId, String content) {
        requestNormalData(NetEngine.getService().setCourseNoteEdit(courseId, content), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res data) {
                // A failed result passes null instead of the message, so showTrainMessage must
                // accept null to mean failure.
                view.showTrainMessage(data.isOk() ? data.getMsg() : null);
                return false;
            }
        }, true);
    }
    public void putQuestion(String courseId, String question_id, String answerId) {
        requestNormalData(NetEngine.getService().putMyQuestion(courseId, question_id, answerId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // The data is cast straight to TrainAnswers, so a response of another type throws
                // ClassCastException inside the callback; putZbQuestion reads the same type but
                // hands it to showAnswerResult instead.
                TrainAnswers answers = (TrainAnswers) data;
                view.showAnswers(answers);
                return false;
            }
        });
    }
    public void addCourseNote(String courseId, String content, String NoteId, String status){
        // The status String argument is what gets sent to the server; inside the callback a
        // parameter of the same name shadows it and carries the response status, which is not
        // used.
        requestNormalData(NetEngine.getService().setCourseNoteAdd(courseId, content, NoteId, status), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                Note obj = (Note) data;
                // The server message is handed to the view together with the saved Note.
                view.showNote(msg, obj);
                return false;
            }
        }, true);
    }

    public void putAnswer(String courseId, String content){
        requestNormalData(NetEngine.getService().putMyAnswer(courseId,content), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // The response is cast straight to TrainCourseComment and shown as a single
                // comment.
                TrainCourseComment comment = (TrainCourseComment) data;
                view.showComments(comment);
                return false;
            }
        });
    }

    public void putZbQuestion(String courseId, String question_id){
        requestNormalData(NetEngine.getService().putZBQuestion(courseId,question_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                TrainAnswers answers = (TrainAnswers) data;
                view.showAnswerResult(answers);
                return false;
            }
        });
    }
}
