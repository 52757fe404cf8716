/*
 * Binds BasePresenter to ShopView, adding no state or behavior of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ShopView;
import com.tellelia.common.mvp.BasePresenter;

public class ShopPresenter extends BasePresenter<ShopView> {
}
