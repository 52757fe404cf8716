package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * Bound by RidingPresenter, which asks nothing of its view.
 */
public interface PlainKView extends BaseView {
}
