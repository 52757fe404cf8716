/*
 * Feeds PlaceholderView3 with pages of getwall results.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PlaceholderView3;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class WallPresenter extends BasePageListPresenter<PlaceholderView3> {
    @Override
    public void getData() {
        // Sends the fixed "1" with the inherited page counter, and passes an extra true flag to
        // the list request.
        requestNormalListData(NetEngine.getService().getwall("1",page), true);
    }
}
