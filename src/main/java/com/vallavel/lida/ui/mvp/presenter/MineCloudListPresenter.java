/*
 * Requests one page of cloud items through getMineCloud, with the fixed first argument "4", the
 * view's second params as a tag and the current page.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SilentView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class MineCloudListPresenter extends BasePageListPresenter<SilentView> {

    @Override
    public void getData() {
        String tag = (String) (view).getParams_2();
        requestNormalListData(NetEngine.getService().getMineCloud("4",tag, page));
    }
}
