/*
 * Loads an order's details, cancels or confirms the order, and starts payment, each through a
 * NetEngine service call and requestNormalData. Detail results go straight to showOrder, while the
 * other two actions reach the view only when the response status is 1.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.vallavel.lida.ui.mvp.view.OrderView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.utils.NetEngine;

public class OrderPresenter2 extends BasePresenter<OrderView> {

    /**
     * 加载订单详情数据
     * @param order_id 订单id
     */
    public void loadOrderDetail(String order_id){
        // The three trailing arguments are sent as empty strings.
        requestNormalData(NetEngine.getService().shopOrderDetails(order_id,"","",""), new OnAcceptDataListener(){

            @Override
            public boolean onAcceptData(Object data, String message, int status) {
                OrderBean orderBean=(OrderBean)data;
                view.showOrder(orderBean);
                return false;
            }
        });
    }

    /**
     * 取消或确认订单
     * @param order_id 订单id
     * @param order_status 订单操作类型
     */
    public void cancelOrConfirmOrder(String order_id, final String order_status){
        // On status 1 the view gets the caller's order_status back through showOrderError; replies
        // with any other status never reach the view.
        requestNormalData(NetEngine.getService().shopOrderCancelAndSure(order_id, order_status, "","",""), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus()==1) {
                    view.showOrderError(order_status);
                }
                return false;
            }
        });
    }

    /**
     * 支付订单
     * @param order_id 订单id
     */
    public void payOrder(String order_id){
        // The second argument is fixed at "1". On status 1 the data is cast to WeChatPayInfo and
        // passed to showOrderPay.
        requestNormalData(NetEngine.getService().orderPay(order_id,"1"), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus()==1) {
                    WeChatPayInfo weChatPayInfo=(WeChatPayInfo)res.getData();
                    view.showOrderPay(weChatPayInfo);
                }
                return false;
            }
        });
    }
}
