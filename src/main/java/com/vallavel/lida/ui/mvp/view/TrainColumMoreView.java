/*
 * Extends BaseActivity with a callback for a TrainColumMore object plus data-free loading,
 * hide-loading and empty-state calls.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.TrainColumMore;
import com.tellelia.common.mvp.BaseActivity;

public interface TrainColumMoreView extends BaseActivity {

    void showMore(TrainColumMore details);

    void showLoading();

    void hideLoading();

    void showEmpty();
}
