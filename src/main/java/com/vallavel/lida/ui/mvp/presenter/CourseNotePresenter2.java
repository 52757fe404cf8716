/*
 * Deletes a course note by id and pages through the course notes for the id that the view
 * supplies.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.view.SubmitView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class CourseNotePresenter2 extends BasePageListPresenter<SubmitView> {
    public void deleteCourseNote(String homeworkId){
        requestNormalData(NetEngine.getService().getCourseNoteDel(homeworkId), new OnAcceptDataListener(){
            @Override
            public boolean onAcceptData(Object data, String message, int status) {
                // A toast and onSubmitDone follow only when the message is non-empty and differs
                // from one fixed message string. That string, or an empty message, leaves the view
                // unchanged.
                if (!TextUtils.isEmpty(message) && !message.equals("\u64cd\u4f5c\u51fa\u9519")) {
                    ToastUtils.show(view.getContext(), message);
                    view.onSubmitDone();
                }
                return false;
            }
        });
    }
    @Override
    public void getData() {
        // getParams_2 is cast to String, so the view must hold a String there or the cast throws
        // ClassCastException.
        String id = (String) view.getParams_2();
        requestNormalListData(NetEngine.getService().getCourseNote(id, page),true);
    }
}
