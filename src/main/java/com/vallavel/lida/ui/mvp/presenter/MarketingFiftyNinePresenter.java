/*
 * Fetches marketing entries for the fixed id 59, ten per page, using the page counter kept by
 * BasePageListPresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.LogoutEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class MarketingFiftyNinePresenter extends BasePageListPresenter<LogoutEmptyView>{
    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getMarketing("59", page,"10"));
    }
}
