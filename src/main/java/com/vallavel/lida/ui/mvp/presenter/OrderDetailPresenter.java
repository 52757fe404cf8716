/*
 * Loads one order's details and submits a refund request for an OrderView2. Each goes through
 * requestNormalData with a listener that reports back to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.vallavel.lida.ui.mvp.view.OrderView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

public class OrderDetailPresenter extends BasePresenter<OrderView2> {

    public void loadOrderDetail(String id) {
        // Only the order id is supplied; the three remaining service arguments are sent as empty
        // strings.
        requestNormalData(NetEngine.getService().shopOrderDetails(id,"","","")
                , new OnAcceptDataListener<OrderBean>() {
                    @Override
                    public boolean onAcceptData(OrderBean data, String msg, int code) {
                        view.showOrder(data);
                        return false;
                    }
                });
    }

    public void submitOrderBack(String trade_id,String refund_require,String refund_fee,String refund_desc
    ,String image) {
        // The five arguments are forwarded unchanged and in the same order.
        requestNormalData(NetEngine.getService().shopOrderBack(trade_id
        ,refund_require,refund_fee,refund_desc,image)
                , new OnAcceptDataListener() {
                    @Override
                    public boolean onAcceptData(Object data, String msg, int code) {
                        // The dialog is dismissed before showOrderEmpty, on whatever response the
                        // listener receives.
                        DialogUtils.dismiss();
                        view.showOrderEmpty();
                        return false;
                    }
                });
    }

}
