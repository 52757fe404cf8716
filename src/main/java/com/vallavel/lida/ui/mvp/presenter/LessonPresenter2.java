package com.vallavel.lida.ui.mvp.presenter;

/**
 * Column lesson details: load, like and collect a lesson, as TrainColumArticlePresenter does.
 */
public class LessonPresenter2 extends TrainColumArticlePresenter {
}
