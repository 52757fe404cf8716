/*
 * Loads a teacher's record for TeacherView, and uses the getTeacherZhuanTi list for that teacher
 * as the paged list.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Teacher;
import com.vallavel.lida.ui.mvp.view.TeacherView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

/**
 * 老师 专题
 */
public class TeacherCoursePresenter extends BasePageListPresenter<TeacherView> {

    /***
     * 查询老师信息
     */
    public void loadCourseTeacher(String TeacherId) {
        // Uses the page-aware request variant with a lambda listener that casts the bean to
        // Teacher.
        requestPageNormalData(NetEngine.getService().getCourseTeacher(TeacherId), (bean,msg,code)->{
                view.showTeacher((Teacher) bean);
                return false;
        });
    }

    @Override
    public void getData() {
        //查询老师下面的专题
        String id= (String) view.getRequestParams();
        // The teacher id comes from getRequestParams and must be a String, and no page is passed.
        requestNormalListData(NetEngine.getService().getTeacherZhuanTi(id));
    }
}
