/*
 * Paged list presenter for a MenuEmptyView that requests getFoodsList with the view's getParams_2
 * value and the inherited page number.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.MenuEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class FoodsListPresenter extends BasePageListPresenter<MenuEmptyView> {

    @Override
    public void getData() {
        String p = (String) view.getParams_2();
        requestPageListData(NetEngine.getService().getFoodsList(p,page));
    }
}
