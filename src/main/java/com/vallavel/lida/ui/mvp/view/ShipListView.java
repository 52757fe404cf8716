/*
 * One callback passing a ShipListEntity to a BaseActivity view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ShipListEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface ShipListView extends BaseActivity {
    void showShipList(ShipListEntity shipListEntity);
}
