/*
 * View contract extending BaseActivity, with one callback for an AdListDataEntityNew ad list and
 * one for CourseZhuantiBean topics.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.vallavel.lida.ui.mvp.model.CourseZhuantiBean;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface AdCourseView extends BaseActivity{

    void showAdList(AdListDataEntityNew adListDataEntity);

    void showCourseTopics(ArrayList<CourseZhuantiBean> courseZhuantiBeans);
}
