/*
 * Fills the list from getMineCloud with no arguments and no page, so every load asks for the same
 * data.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PlainView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class MineCloudPresenter extends BasePageListPresenter<PlainView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getMineCloud());
    }
}
