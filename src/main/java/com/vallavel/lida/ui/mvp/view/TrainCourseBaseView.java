/*
 * An empty BaseActivity subtype that adds no callbacks.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface TrainCourseBaseView extends BaseActivity {
}
