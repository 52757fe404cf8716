/*
 * Fetches the refund record for an order id and hands the bean to an OrderBackListView through
 * requestNormalData.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.OrderBackListBean;
import com.vallavel.lida.ui.mvp.view.OrderBackListView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class OrderBackPresenter extends BasePresenter<OrderBackListView> {

    public void loadOrderBack(String id) {
        requestNormalData(NetEngine.getService().shopOrderBackInfo(id)
                , new OnAcceptDataListener<OrderBackListBean>() {
                    @Override
                    public boolean onAcceptData(OrderBackListBean data, String msg, int code) {
                        // The bean goes to the view as received, without a check on code or on
                        // null data.
                        view.showOrderBackList(data);
                        return false;
                    }
                });
    }

}
