package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TrainCourseBaseView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the course tab; the tab makes no requests through it.
 */
public class TrainCoursePresenter extends BasePresenter<TrainCourseBaseView> {
}
