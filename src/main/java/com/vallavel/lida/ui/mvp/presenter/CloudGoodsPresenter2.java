/*
 * Fetches the cloud goods for a GoodsOwnedView and passes the reply, cast to HasGoods, to
 * showHasGoods. When the Depot int in SpUtils is 2 the US endpoint is asked, otherwise the default
 * one.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.mvp.view.GoodsOwnedView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

public class CloudGoodsPresenter2 extends BasePresenter<GoodsOwnedView> {

    //获取云仓商品
    public void loadCloudGoods() {
        String depot = SpUtils.getInt("Depot")+"";
        requestNormalData(depot.equals("2") ? NetEngine.getService().getCloudGoodsUS()
                : NetEngine.getService().getCloudGoods(),new OnAcceptDataListener(){
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // A null reply passes through the cast and reaches the view as null.
                HasGoods hasGoods = (HasGoods) o;
                view.showHasGoods(hasGoods);
                return false;
            }
        });
    }
}
