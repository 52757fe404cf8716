/*
 * Presenter for TeamBeanDetailView that fetches one page of a team list and passes the MyTeamBean
 * to showTeamBeanDetail.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MyTeamBean;
import com.vallavel.lida.ui.mvp.view.TeamBeanDetailView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class TeamPresenter extends BasePresenter<TeamBeanDetailView> {

    /**
     * 用户团队列表
     */
    public void loadTeam(String teamType, String page, String str) {
        // teamType, page and str go to myTeam unchanged, and the data is cast to MyTeamBean
        // without a status check.
        requestNormalData(NetEngine.getService().myTeam(teamType, page, str), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                MyTeamBean body = (MyTeamBean) res.getData();
                view.showTeamBeanDetail(body);
                return false;
            }
        });
    }




}
