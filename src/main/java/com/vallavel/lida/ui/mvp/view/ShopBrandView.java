package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * Bound by ShopBrandPresenter, which asks nothing of its view.
 */
public interface ShopBrandView extends BaseView {
}
