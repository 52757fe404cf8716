/*
 * Fetches agent data for the agent screen through the shared network service and hands each result
 * to the matching view method. Each load method issues one request and, in its callback, casts the
 * response payload to the type the view expects, so the server's data shape must match those
 * casts. The upgrade request is the only one here that passes an extra true flag to
 * requestNormalData.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AgentInfoBean;
import com.vallavel.lida.ui.mvp.view.AgentView2;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;
import com.utils.RES;

import java.util.ArrayList;

public class AgentPresenter3 extends BasePresenter<AgentView2> {

    public void loadAgentInfo() {
        requestNormalData(NetEngine.getService().getAgentInfo(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                AgentInfoBean agentInfoBean = (AgentInfoBean) res.getData();
                view.showAgentInfo(agentInfoBean);
                return false;
            }
        });
    }

    public void loadAgentMenu() {
        requestNormalData(NetEngine.getService().getAgentMenu(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ArrayList menus = (ArrayList) res.getData();
                view.showAgentMenus(menus);
                return false;
            }
        });
    }

    public void loadExclusive() {
        requestNormalData(NetEngine.getService().getAgentExclusive(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ArrayList list = (ArrayList) res.getData();
                view.showExclusiveList(list);
                return false;
            }
        });
    }

    //申请成为代理商
    public void applyUpgrade3() {

        requestNormalData(NetEngine.getService().applyUpgrade(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The whole response is cast to RES and passed on, so the view gets the status and
                // message along with the payload.
                view.showAgentImage((RES) res);
                return false;
            }
        }, true);
    }
}
