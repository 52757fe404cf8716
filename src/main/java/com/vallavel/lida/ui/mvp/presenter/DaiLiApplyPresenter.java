/*
 * Loads one page of DaiLi applications for the RefreshStateView, picking the user type from the
 * stored Depot setting and telling the view to refresh after each response.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.RefreshStateView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

public class DaiLiApplyPresenter extends BasePageListPresenter<RefreshStateView> {
    @Override
    public void getData() {
        // A stored Depot value of 1 requests type "1"; any other value requests type "6".
        String userType = (SpUtils.getInt("Depot") == 1 ? "1" : "6");
        requestNormalListData(NetEngine.getService().getDaiLiApply(userType, page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.refreshState();
                return false;
            }
        });
    }
}
