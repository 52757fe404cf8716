package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * Bound by ProductPresenter, which asks nothing of its view.
 */
public interface ProductView extends BaseView {
}
