/*
 * Backs a TeamView with team and level data, plus a message-sending call and a registration call
 * for adding a member. Each method uses requestNormalData with a data listener. For the two
 * loading calls the listener passes the bean to the view; for the two submitting calls it only
 * signals the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.LevelBean;
import com.vallavel.lida.ui.mvp.model.TeamBean;
import com.vallavel.lida.ui.mvp.view.TeamView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class TeamPresenter2 extends BasePresenter<TeamView> {

    public void loadTeam() {
        requestNormalData(NetEngine.getService().getTeam(), new OnAcceptDataListener<TeamBean>() {
            @Override
            public boolean onAcceptData(TeamBean data, String msg, int code) {
                view.showTeam(data);
                return false;
            }
        });
    }

    public void sendMsg (String phone,String verify_code) {
        // The listener ignores data, msg and code and calls onTeamLoaded for any accepted
        // response.
        requestNormalData(NetEngine.getService().getSendMsg(phone,verify_code), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                view.onTeamLoaded();
                return false;
            }
        });
    }

    public void registerTeamMember(String verify_code
            , String shop_name, String alone_name, String phone, String lotid, String areaid
            , String rec_two_id, String rec_one_id, String account, String password_two, String password_one) {
        // The eleven strings are forwarded in the order they arrive, with the two passwords last.
        requestNormalData(NetEngine.getService().newRegister(verify_code
                ,shop_name,alone_name,phone,lotid,areaid,rec_two_id,rec_one_id
                ,account,password_two,password_one), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // Signals the view with onTeamEmpty without reading the response content.
                view.onTeamEmpty();
                return false;
            }
        });
    }

    public void loadLevel () {
        requestNormalData(NetEngine.getService().getLevel(), new OnAcceptDataListener<LevelBean>() {
            @Override
            public boolean onAcceptData(LevelBean data, String msg, int code) {
                // The level bean is shown as received, with no check on code.
                view.showLevel(data);
                return false;
            }
        });
    }

}
