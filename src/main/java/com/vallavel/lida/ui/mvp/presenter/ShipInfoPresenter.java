/*
 * Fetches shipping info for the given kdNum and kdCode through getKdInfo and passes the
 * ShipListEntity payload to ShipListView, using only the data argument of the page listener.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ShipListEntity;
import com.vallavel.lida.ui.mvp.view.ShipListView;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

import network.RequestCall2;

public class ShipInfoPresenter extends BasePresenter<ShipListView> {
    public void loadShipInfo(String kdNum,String kdCode) {
        RequestCall2 shipAPI = NetEngine.getService().getKdInfo(kdNum,kdCode);
        requestPageNormalData(shipAPI, (data, tag, position) -> {
            ShipListEntity list=(ShipListEntity)data;
            view.showShipList(list);
            return false;
        });
    }
}
