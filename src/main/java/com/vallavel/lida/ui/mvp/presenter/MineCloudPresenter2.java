/*
 * Feeds PopupView with the getMineCloud list through the inherited paged-list handling.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PopupView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class MineCloudPresenter2 extends BasePageListPresenter<PopupView> {
    @Override
    public void getData() {
        // No page number is sent to the service.
        requestNormalListData(NetEngine.getService().getMineCloud());
    }
}
