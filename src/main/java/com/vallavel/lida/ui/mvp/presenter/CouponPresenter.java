/*
 * Serves as the paged coupon list presenter for a ListEmptyView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ListEmptyView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class CouponPresenter extends BasePageListPresenter<ListEmptyView> {
    @Override
    public void getData() {
        // Result handling is left to requestPageListData; the listener does nothing itself and
        // only returns false.
        requestPageListData(NetEngine.getService().getCoupon(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                return false;
            }
        });
    }
}
