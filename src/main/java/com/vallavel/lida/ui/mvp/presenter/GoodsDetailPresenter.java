/*
 * Drives a product page for a GoodsDetailView. loadGoodsDetails fetches one goods record and shows
 * it, and addToCart posts the chosen goods, number, selecttype and package_id to the cart service.
 * The cart call counts as successful only on status 1; any other status shows the server message
 * through the view's toast and logs it under the "error" tag.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.util.Log;

import com.vallavel.lida.ui.mvp.model.GooddetailsBean;
import com.vallavel.lida.ui.mvp.view.GoodsDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    public void loadGoodsDetails(String goods_id) {
        requestNormalData(NetEngine.getService().shopGoodss(goods_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // No status check is made here; the data is cast to GooddetailsBean and shown as
                // is.
                GooddetailsBean gooddetailsBean = (GooddetailsBean) res.getData();
                view.showGoodsDetail(gooddetailsBean);
                return false;
            }
        });
    }

    public void addToCart(String goods_id, String number, String selecttype, String package_id) {
        requestNormalData(NetEngine.getService().shopCart(goods_id, number, selecttype, package_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                //返回状态
                if (Integer.valueOf(res.getStatus()) == 1) {
                    view.showGoodsEmpty();
                } else {
                    view.toast(res.getMsg());
                    // The same message is also written to the log, after it has been shown to the
                    // user.
                    Log.e("error", res.getMsg());
                }
                return false;
            }
        });
    }


}
