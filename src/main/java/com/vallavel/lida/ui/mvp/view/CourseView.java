/*
 * Callbacks for a course screen: unread counts, ManageKuFuEntity data, category lists, and
 * HealthCourses delivered as a full list, as a list with a hint, or appended.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.CatList;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.vallavel.lida.ui.mvp.model.ManageKuFuEntity;
import com.vallavel.lida.ui.mvp.model.UnreadEnytity;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ArrayList parameters reject a plain List; only showCategories and showCoursesWithTitle
 * accept any List.
 */
public interface CourseView extends BaseActivity {
    /**
     * 显示未读消息
     */
    void showUnread(UnreadEnytity unread);

    /**
     * 显示客服信息
     */
    void showCourseKuFu(ManageKuFuEntity manageKuFuEntity);

    /**
     * 显示所有课程
     */
    void showCourses(ArrayList<HealthCourses> courses);

    /**
     * 显示课程分类列表
     */
    void showCategories(List<CatList> catLists);

    /**
     * 显示分类课程
     */
    void showCoursesWithTitle(List<HealthCourses> courses, String hint);

    /**
     * 显示拼接分类课程
     */
    void appendCourses(ArrayList<HealthCourses> courses);
}
