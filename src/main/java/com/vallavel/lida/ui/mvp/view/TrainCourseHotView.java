package com.vallavel.lida.ui.mvp.view;

/**
 * Paged list of hot courses with the banner ads above it: the view that TrainCourseHotPresenter
 * feeds through AdListView3.
 */
public interface TrainCourseHotView extends AdListView3 {
}
