package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TrainCourseBaseView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * 课程
 */
public class CoursePresenter5 extends BasePresenter<TrainCourseBaseView> {
}
