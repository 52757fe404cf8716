/*
 * Passes a ShipListEntity, the same type ShipListView uses, for detail display.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ShipListEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface ShipDetailView extends BaseActivity {
    void showShipDetail(ShipListEntity shipListEntity);
}
