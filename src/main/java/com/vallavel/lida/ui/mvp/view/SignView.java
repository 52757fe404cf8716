package com.vallavel.lida.ui.mvp.view;

/**
 * The sign screen: the view that LessonInfoPresenter binds.
 */
public interface SignView extends LessonInfoView {
}
