/*
 * Extends BaseListView with a single callback that receives a ShopUrlBean object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ShopUrlBean;
import com.tellelia.common.mvp.BaseListView;

public interface ShopUrlView extends BaseListView {

  public abstract void showShopUrl(ShopUrlBean shopUrlBean);
}
