/*
 * View contract adding a single no-argument hideProgress call to BaseView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface ProgressView extends BaseView {

    void hideProgress();
}
