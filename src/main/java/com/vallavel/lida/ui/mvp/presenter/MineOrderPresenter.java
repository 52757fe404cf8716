/*
 * Loads send and order information for a mobile number and hands each request's MineOrderContent
 * result to two view callbacks.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MineOrderContent;
import com.vallavel.lida.ui.mvp.view.OrderContentView;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class MineOrderPresenter extends BasePresenter<OrderContentView> {


    public void loadSendInfo(String mobile) {
        // The data object is cast to MineOrderContent and passed to showOrderContent and then to
        // showOrderUpdate, so one response updates the view twice.
        requestPageNormalData(NetEngine.getService().getMineSendInfo(mobile), (o, type, id) -> {
            view.showOrderContent((MineOrderContent) o);
            view.showOrderUpdate((MineOrderContent) o);
            return false;
        });
    }

    public void loadOrderInfo(String mobile) {
        // Same flow as loadSendInfo, except that the first callback is showOrderCancel.
        requestPageNormalData(NetEngine.getService().getOrderInfo(mobile), (o, type, id) -> {
            view.showOrderCancel((MineOrderContent) o);
            view.showOrderUpdate((MineOrderContent) o);
            return false;
        });
    }
}
