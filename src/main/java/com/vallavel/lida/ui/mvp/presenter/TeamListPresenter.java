/*
 * Requests one page of the team list for the tag the view gives through getRequestParams. After
 * each reply the listener handles, it asks the view to refresh.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.RefreshableView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class TeamListPresenter extends BasePageListPresenter<RefreshableView> {

    @Override
    public void getData() {
        String tag = (String) (view).getRequestParams();
        requestNormalListData(NetEngine.getService().getTeamList(tag, page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String info, int code) {
                view.refresh();
                return false;
            }
        }, true);
    }
}
