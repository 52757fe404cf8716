/*
 * Loads a paged buy list for a PulseView. getData requests the current page with no listener of
 * its own, leaving the handling to requestNormalListData.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PulseView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class BuyListPresenter extends BasePageListPresenter<PulseView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().BuyList(page));
    }

}
