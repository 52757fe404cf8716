package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * Bound by ShopPresenter, which asks nothing of its view.
 */
public interface ShopView extends BaseView {
}
