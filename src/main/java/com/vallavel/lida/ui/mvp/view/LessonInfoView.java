package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * Bound by LessonInfoPresenter, which asks nothing of its view.
 */
public interface LessonInfoView extends BaseView {
}
