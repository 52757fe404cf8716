/*
 * Paged goods list for a ShopEmptyView: getData sends the page as a string, two empty strings and
 * the view's getParams_2 value to shopGoods, with a callback that does nothing further.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ShopEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class GoodsListPresenter extends BasePageListPresenter<ShopEmptyView> {

    @Override
    public void getData() {
        String p = (String) view.getParams_2();
        // Only the fourth argument varies with the view; the second and third are always empty.
        requestNormalListData(NetEngine.getService().shopGoods(page + "", "", "", p), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                return false;
            }
        });
    }
}
