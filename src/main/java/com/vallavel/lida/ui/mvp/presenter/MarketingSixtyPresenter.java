/*
 * Makes the same paged marketing request as the 59 presenter, but with id 60 and an extra true
 * flag passed to requestNormalListData.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BindEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class MarketingSixtyPresenter extends BasePageListPresenter<BindEmptyView>{
    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getMarketing("60", page, "10"), true);
    }
}
