/*
 * Adds nothing to the base presenter; it only fixes its view type to ShopBrandView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ShopBrandView;
import com.tellelia.common.mvp.BasePresenter;

public class ShopBrandPresenter extends BasePresenter<ShopBrandView> {
}
