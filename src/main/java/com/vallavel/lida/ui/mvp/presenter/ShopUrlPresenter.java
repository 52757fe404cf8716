/*
 * Loads the current shop link, marks an order read, and lists order-history pages through
 * NetEngine service calls. Only loadShopUrl calls the view from this class. The listeners of the
 * other two requests return false without doing any work.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ShopUrlBean;
import com.vallavel.lida.ui.mvp.view.ShopUrlView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class ShopUrlPresenter extends BasePageListPresenter<ShopUrlView> {
    /**
     * 获取当前店铺链接
     */
    public void loadShopUrl(){
        requestNormalData(NetEngine.getService().getShopUrl(), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                // Casts the reply data to ShopUrlBean, so the service must return that type.
                ShopUrlBean shopUrlBean=(ShopUrlBean)res.getData();
                view.showShopUrl(shopUrlBean);
                return false;
            }
        });
    }

    public void markOrderRead(String orderId){
        // Nothing is shown on success; the listener only returns false.
        requestNormalData(NetEngine.getService().setRead(orderId), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
    /**
     * 获取订单列表
     */
    @Override
    public void getData() {
        // Order history is requested without any page argument.
        requestNormalListData(NetEngine.getService().getOrderHistory(), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
