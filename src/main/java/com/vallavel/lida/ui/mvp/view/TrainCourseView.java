/*
 * Extends BaseActivity with callbacks for TrainCourseDetails, TrainCourseNews and a message
 * string, each delivered through its own call in no order the interface fixes.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.TrainCourseDetails;
import com.vallavel.lida.ui.mvp.model.TrainCourseNews;
import com.tellelia.common.mvp.BaseActivity;

public interface TrainCourseView extends BaseActivity {

    void showCourseDetails(TrainCourseDetails details);

    void showCourseNews(TrainCourseNews news);

    void showMessage(String msg);
}
