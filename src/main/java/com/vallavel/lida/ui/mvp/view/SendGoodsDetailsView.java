package com.vallavel.lida.ui.mvp.view;

/**
 * The sent goods details screen: the view that ShopBrandPresenter binds.
 */
public interface SendGoodsDetailsView extends ShopBrandView {
}
