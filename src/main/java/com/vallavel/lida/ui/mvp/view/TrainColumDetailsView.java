/*
 * Extends BaseActivity with a callback for TrainColumDetails plus data-free showLoading,
 * hideLoading and showEmpty calls.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.TrainColumDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface TrainColumDetailsView extends BaseActivity {

    void showDetails(TrainColumDetails details);

    void showLoading();

    void hideLoading();

    void showEmpty();
}
