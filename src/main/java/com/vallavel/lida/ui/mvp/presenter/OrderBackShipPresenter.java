/*
 * Reads return-shipping details and submits the shipment for a refund, both through
 * requestNormalData with an OrderBackShipView as the target. Loading shows the returned bean,
 * while submitting ignores the bean and only signals completion.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.OrderBackShipBean;
import com.vallavel.lida.ui.mvp.view.OrderBackShipView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class OrderBackShipPresenter extends BasePresenter<OrderBackShipView> {

    /**
     * 获取物流信息
     */
    public void loadOrderBackShip() {
        // No identifier is sent with this request, and the bean is passed to the view unchecked.
        requestNormalData(NetEngine.getService().shopOrderBackShip()
                , new OnAcceptDataListener<OrderBackShipBean>() {
                    @Override
                    public boolean onAcceptData(OrderBackShipBean data, String msg, int code) {
                        view.showOrderBackShip(data);
                        return false;
                    }
                });
    }

    /**
     * 发货
     */
    public void submitOrderBackShip(String refund_id
    ,String landlord_ship_company
    ,String landlord_ship_waybill_id
    ,String landlord_ship_time
    ,String landlord_ship_desc
    ,String landlord_address
    ,String landlord_images) {

        // The seven strings, from refund_id to landlord_images, are forwarded in the order they
        // arrive.
        requestNormalData(NetEngine.getService().shopOrderBackShips(refund_id
        ,landlord_ship_company
        ,landlord_ship_waybill_id
        ,landlord_ship_time
        ,landlord_ship_desc
        ,landlord_address
        ,landlord_images)
                , new OnAcceptDataListener<OrderBackShipBean>() {
                    @Override
                    public boolean onAcceptData(OrderBackShipBean data, String msg, int code) {
                        // The listener is typed for OrderBackShipBean but ignores the data and
                        // only calls onOrderBackShip.
                        view.onOrderBackShip();
                        return false;
                    }
                });
    }




}
