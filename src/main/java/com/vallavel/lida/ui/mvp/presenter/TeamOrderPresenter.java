/*
 * Presenter for TeamBeanView that fetches one page of team orders and passes the MyTeamBean to
 * showMyTeamBean.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MyTeamBean;
import com.vallavel.lida.ui.mvp.view.TeamBeanView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class TeamOrderPresenter extends BasePresenter<TeamBeanView> {

    /**
     * 团队订单列表
     */
    public void loadTeamOrders(String type, String teamType, String page) {
        // page is a String supplied by the caller, not the base class counter, and the response
        // status is not checked before the cast.
        requestNormalData(NetEngine.getService().myTeamOrder(type, teamType, page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                MyTeamBean body = (MyTeamBean) res.getData();
                view.showMyTeamBean(body);
                return false;
            }
        });

    }

}
