/*
 * Presenter bound to a CourseView that adds nothing to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CourseView;
import com.tellelia.common.mvp.BasePresenter;

public class CoursePresenter3 extends BasePresenter<CourseView> {
}
