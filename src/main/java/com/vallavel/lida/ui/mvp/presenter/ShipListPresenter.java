/*
 * Loads the details of one shipment from one of two endpoints, chosen by the stored Depot setting,
 * and shows the result on ShipDetailView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ShipListEntity;
import com.vallavel.lida.ui.mvp.view.ShipDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

public class ShipListPresenter extends BasePresenter<ShipDetailView> {

    public void loadShipList(String ship_id) {
        int depotID = SpUtils.getInt("Depot");
        // A Depot value of 2 selects getShipListUS and any other value selects getShipList; the
        // reply data is then cast to ShipListEntity.
        requestPageNormalData(depotID == 2 ? NetEngine.getService().getShipListUS(ship_id)
                : NetEngine.getService().getShipList(ship_id), (data, msg, code) -> {
                    view.showShipDetail((ShipListEntity) data);
                    return false;
                }
        );
    }
}
