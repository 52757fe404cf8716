/*
 * Loads the paged list from getYunOrder with the fixed argument "1" and leaves all result handling
 * to requestPageListData.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CouponEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class YunOrderPresenter extends BasePageListPresenter<CouponEmptyView> {
    @Override
    public void getData() {
        // Unlike the other list presenters, page is not passed here. The listener has no side
        // effects.
        requestPageListData(NetEngine.getService().getYunOrder("1"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
