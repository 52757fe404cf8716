package com.vallavel.lida.ui.mvp.presenter;

/**
 * Course details: load, like and collect a course, as TrainCourseDetailsPresenter does.
 */
public class CoursePresenter4 extends TrainCourseDetailsPresenter {
}
