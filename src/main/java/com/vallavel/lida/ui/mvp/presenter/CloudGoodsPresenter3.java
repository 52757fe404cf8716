/*
 * Fetches the cloud goods summary and hands the resulting HasGoods object to the view through
 * showHasGoods, with the stored "Depot" preference choosing which service endpoint is called.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.mvp.view.HasGoodsView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

public class CloudGoodsPresenter3 extends BasePresenter<HasGoodsView2> {
    public void loadCloudGoods() {
        Log.e("Adsal","getHasGoods");
        int DepotId = SpUtils.getInt("Depot");
        // A stored Depot of 2 selects getCloudToGoodsUS, and any other value selects
        // getCloudToGoods; the result is cast straight to HasGoods, so both endpoints must yield
        // that type.
        requestNormalData(DepotId == 2 ? NetEngine.getService().getCloudToGoodsUS()
                : NetEngine.getService().getCloudToGoods(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int what) {
                HasGoods data = (HasGoods) o;
                view.showHasGoods(data);
                return false;
            }
        });
    }
}
