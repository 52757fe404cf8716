/*
 * Paged-list presenter for TeamPageView whose getData fetches answer pages filtered by a user-type
 * code read from shared preferences.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TeamPageView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class AnswerListPresenter extends BasePageListPresenter<TeamPageView> {


    @Override
    public void getData() {
        // A stored Depot of 1 maps to "1"; any other value, for example 2, maps to "6". The page
        // counter is not sent with this request.
        String userType = SpUtils.getInt("Depot") == 1 ? "1" : "6";

        requestNormalListData(NetEngine.getService().getAnswerListPage(userType), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ArrayList body = (ArrayList) res.getData();
                view.showTeamPages(body);
                return false;
            }
        });
    }


}
