/*
 * Loads, deletes from and adds to the shopping cart, each through a base-class request helper with
 * a NetEngine service call and a callback that signals the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ShopCarView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ShopCartPresenter extends BasePresenter<ShopCarView> {

	public void loadShopCart() {
		requestNormalData(NetEngine.getService().shopCartList(), new OnAcceptResListener() {
			@Override
			public boolean onResAccept(Res res) {
				// The payload is cast to a raw ArrayList and handed to the view unchanged, so the
				// endpoint must return a list.
				ArrayList datas = (ArrayList) res.getData();
				view.showCarItems(datas);
				return false;
			}
		});
	}

	public void deleteCartItem(String id) {
		requestNormalData(NetEngine.getService().shopCartDel(id), new OnAcceptResListener() {
			@Override
			public boolean onResAccept(Res res) {
				// After a delete, the view is only told through onCarEmpty; the cart is not
				// reloaded here.
				view.onCarEmpty();
				return false;
			}
		});
	}

	public void addToCart(String goodsId, String skuId, String quantitys, String cartId, final int position, final boolean aBoolean) {
		requestNormalData(NetEngine.getService().shopCart(goodsId, skuId, quantitys, cartId), new OnAcceptResListener() {
			@Override
			public boolean onResAccept(Res res) {
				// The caller's position and flag are passed back to showCarItemChecked unchanged
				// once the request's callback runs.
				view.showCarItemChecked(position, aBoolean);
				return false;
			}
		});
	}
}
