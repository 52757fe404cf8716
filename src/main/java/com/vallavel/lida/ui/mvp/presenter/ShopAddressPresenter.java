/*
 * Lists, deletes and updates shop addresses, and moves the view's flow along with each result. An
 * empty or null address list finishes the flow, a delete starts it, and an update advances it to
 * the next step.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.FlowView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ShopAddressPresenter extends BasePageListPresenter<FlowView> {

    @Override
    public void getData() {
        // For example, an empty response list calls finishFlow, while one or more addresses leave
        // the flow as it is.
        requestNormalListData(NetEngine.getService().shopAddress(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int type) {
                ArrayList list = (ArrayList) data;
                if (list == null || list.size() == 0) {
                    view.finishFlow();
                }
                return false;
            }
        });
    }

    public void deleteAddress(String addressId) {
        requestNormalData(NetEngine.getService().shopAddressDelete(addressId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                view.startFlow();
                return false;
            }
        });
    }

    public void updateAddress(String addressId, String name, String phone, String province, String city, String district, String address, String zip) {
        // The arguments are passed on in the same order as this method's parameters.
        requestNormalData(NetEngine.getService().updetaShopAddress(addressId, name, phone, province, city, district, address, zip), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                view.nextFlow();
                return false;
            }
        });
    }
}
