/*
 * Creates and edits lessons for a ColumnView through requestPageNormalData. addLesson dismisses
 * the open dialog and passes the returned data, cast to ColumnManagement, to the view. editLesson
 * ignores the returned data and only asks the view to reload.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ColumnManagement;
import com.vallavel.lida.ui.mvp.view.ColumnView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

public class LessonPresenter extends BasePresenter<ColumnView> {

    public void addLesson(String lesson_name,String lesson_picurl,String lesson_title,String lesson_price,String lesson_teacher,String startTime ,String endTime, String lesson_typeid,String lesson_huati){
        // startTime and endTime are passed in the positions where editLesson sends lesson_shizi
        // and lesson_xiazi.
        requestPageNormalData(NetEngine.getService().addLessons(lesson_name, lesson_picurl, lesson_title, lesson_price, lesson_teacher, startTime,endTime,lesson_typeid,lesson_huati), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                DialogUtils.dismiss();
                // The data must be a ColumnManagement or null; any other type makes the cast throw
                // ClassCastException.
                ColumnManagement columnManagement = (ColumnManagement) data;
                view.showColumn(columnManagement);
                return false;
            }
        });
    }

    public void editLesson(String lesson_id,String lesson_name,String lesson_picurl,String lesson_title,String lesson_price,String lesson_teacher,String lesson_shizi,String lesson_xiazi,String lesson_typeid,String lesson_huati){
        requestPageNormalData(NetEngine.getService().addEditLessons(lesson_id, lesson_name, lesson_picurl, lesson_title, lesson_price, lesson_teacher, lesson_shizi,lesson_xiazi,lesson_typeid,lesson_huati), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // Unlike addLesson, no dialog is dismissed here before the view reloads.
                view.reloadColumn();
                return false;
            }
        });
    }

}
