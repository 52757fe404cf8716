/*
 * Loads brand, agent-count and per-level team-member data for an AgentLevelView through the
 * paged-list base presenter. Each request takes a depot value read from SpUtils. All three methods
 * pick the depot the same way, then hand the service call to a base request helper whose listener
 * pushes the result into the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.SpUtils;
import com.vallavel.lida.ui.mvp.view.AgentLevelView;
import com.utils.NetEngine;

import java.util.ArrayList;

public class BrandPresenter extends BasePageListPresenter<AgentLevelView> {

    public void loadBrands() {
        // Depot starts as "1" and becomes "6" for any stored Depot other than 1, so a stored 3
        // gives "6" and a stored 1 keeps "1".
        String depot = "1";
        if (SpUtils.getInt("Depot") != 1) {
            depot = "6";
        }
        requestNormalData(NetEngine.getService().getAllBrand(depot,"0"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ArrayList brands= (ArrayList) res.getData();
                view.showAgentLevels(brands);
                return false;
            }
        });

    }

    public void loadAgentNum() {
        String depot = "1";
        if (SpUtils.getInt("Depot") != 1) {
            depot = "6";
        }
        requestNormalListData(NetEngine.getService().getAgentNum(depot), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only the total from the response is used; its data list is not read.
                int toTal = res.getToTal();
                view.showLevelCount(toTal);
                return false;
            }
        });
    }

    @Override
    public void getData() {
        String depot = "1";
        if (SpUtils.getInt("Depot") != 1) {
            depot = "6";
        }
        // getRequestParams must return a String level. Any other type throws ClassCastException here.
        String level = (String) view.getRequestParams();
        requestNormalListData(NetEngine.getService().CustomerGetThree2(level,depot,""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int toTal = res.getToTal();
                ArrayList users = (ArrayList) res.getData();
                // The adapter is emptied before bindData, so the list shows only this response and
                // nothing left over from an earlier load.
                view.getAdapter().clear();
                view.bindData(users, false);
                view.showTeamMembers(users,toTal);
                return false;
            }
        });
    }
}
