/*
 * Lists team members for a TalkEmptyView, using the SearchParams that the activity supplies.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.activity.TeamSearchActivity;
import com.vallavel.lida.ui.mvp.view.TalkEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class TeamSearchPresenter extends BasePageListPresenter<TalkEmptyView> {
    @Override
    public void getData() {
        TeamSearchActivity.SearchParams params = (TeamSearchActivity.SearchParams)view.getRequestParams();
        // The page number is sent as a string. params must not be null, since type, tid and
        // keyword are read from it. The listener does nothing with the result.
        requestNormalListData(NetEngine.getService().myTeam("" + page, params.type, params.tid, params.keyword), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
