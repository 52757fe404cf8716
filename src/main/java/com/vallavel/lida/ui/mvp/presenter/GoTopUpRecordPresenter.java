/*
 * Loads the recharge log for the current page and hands it to the base class's list handling, with
 * no screen-specific callback.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.EmptyMarkerView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class GoTopUpRecordPresenter extends BasePageListPresenter<EmptyMarkerView> {
    @Override
    public void getData() {

        requestNormalListData(NetEngine.getService().rechargeLog(page));

    }


}
