/*
 * Extends BaseActivity with one callback that delivers a TrainCourseNews object to the view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.TrainCourseNews;
import com.tellelia.common.mvp.BaseActivity;

public interface TrainCourseNewsView extends BaseActivity {

    void showCourseNews(TrainCourseNews details);
}
