package com.vallavel.lida.ui.mvp.view;

/**
 * The course search screen: the view that SearchCoursePresenter feeds.
 */
public interface SearchTrainCourseView extends SearchCourseView {
}
