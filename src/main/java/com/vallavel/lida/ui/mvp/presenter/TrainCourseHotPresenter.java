package com.vallavel.lida.ui.mvp.presenter;

/**
 * Hot courses of a category with their banner ads, loaded as CourseListPresenter3 does; the
 * category id is the screen's request params.
 */
public class TrainCourseHotPresenter extends CourseListPresenter3 {
}
