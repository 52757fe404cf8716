/*
 * Paged presenter whose getData requests the inherited current page of getFoods, with no other
 * parameters and no callback.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CartEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

/**
 * 风味餐
 */
public class FoodsPresenter extends BasePageListPresenter<CartEmptyView> {

    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getFoods(page));
    }
}
