package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * The sound dynamic screen; CoursePresenter3 asks nothing of it.
 */
public interface PlainLuView extends BaseView {
}
