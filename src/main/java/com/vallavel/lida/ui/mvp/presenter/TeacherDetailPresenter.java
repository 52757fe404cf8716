/*
 * Loads one teacher's details and sends a purchase request by id, reporting the results to
 * TeacherDetailView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Teacher;
import com.vallavel.lida.ui.mvp.view.TeacherDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

/**
 * 老师信息
 */
public class TeacherDetailPresenter extends BasePresenter<TeacherDetailView> {

    /***
     * 查询老师信息
     */
    public void loadTeacher(String id) {
        requestNormalData(NetEngine.getService().getCourseTeacher(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object bean, String msg, int i) {
                // The bean must be a Teacher, or the cast throws ClassCastException.
                Teacher teacher= (Teacher) bean;
                view.showTeacher(teacher);
                return false;
            }
        });
    }
    public void buyTopicCourse(String id) {
        requestNormalData(NetEngine.getService().buyCourseZhuanTi(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object bean, String msg, int code) {
                // The server message is both toasted and sent to showMessage, whatever the code
                // is.
                ToastUtils.show(view.getContext(), msg);
                view.showMessage(msg);
                return false;
            }
        });
    }
}
