/*
 * Pages messages of type "4" for an AboutUsView, passing the current page and true to
 * requestNormalListData.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.AboutUsView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class NotifyMsgPresenter extends BasePageListPresenter<AboutUsView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getMsg("4",page),true);
    }
}
