/*
 * Extends BaseActivity with a callback for TrainCourseDetails plus data-free showLoading and
 * hideLoading calls.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.TrainCourseDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface TrainCourseDetailsView extends BaseActivity {

    void showDetails(TrainCourseDetails trainColumDetails);

    void showLoading();

    void hideLoading();
}
