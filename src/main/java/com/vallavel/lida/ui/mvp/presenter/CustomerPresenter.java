/*
 * Loads the invite and customer data for InviteView2: the paged member list, the brand levels, the
 * agent count and the experience amount. Every request derives a level string from the stored
 * "Depot" value, so that one saved preference switches all four queries together. The member list
 * request also takes a parameter from the view and replaces the adapter contents on each load.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.InviteExperience;
import com.vallavel.lida.ui.mvp.view.InviteView2;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class CustomerPresenter extends BasePageListPresenter<InviteView2> {

    @Override
    public void getData() {
        String LEVEL;
        // Example: a stored Depot of 1 gives LEVEL "1", while 0 or any other value gives "6".
        if (SpUtils.getInt("Depot") == 1)
            LEVEL = "1";
        else
            LEVEL = "6";

        // getParams_2 must return a String or null; any other type makes this cast throw
        // ClassCastException.
        String params_2 = (String) view.getParams_2();

        requestNormalListData(NetEngine.getService().CustomerGetThree2(params_2, LEVEL, ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int total = res.getToTal();
                ArrayList members = (ArrayList) res.getData();
                // The adapter is cleared before binding, so each response's rows replace the ones
                // already shown.
                view.getAdapter().clear();

                view.bindData(members, false);

                view.showInviteMembers(members, total);

                return false;
            }
        });
    }

    public void loadBrands() {
        String LEVEL;
        if (SpUtils.getInt("Depot") == 1)
            LEVEL = "1";
        else
            LEVEL = "6";
        String noagent = "1";
        requestNormalData(NetEngine.getService().getAllBrand(LEVEL, noagent), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ArrayList levels = (ArrayList) res.getData();
                view.showInviteLevels(levels);
                return false;
            }
        });
    }

    public void loadAgentNum() {
        String LEVEL;
        if (SpUtils.getInt("Depot") == 1)
            LEVEL = "1";
        else
            LEVEL = "6";
        requestNormalListData(NetEngine.getService().getAgentNum(LEVEL), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The count comes from the response's total field, not from its data payload.
                int num = res.getToTal();
                view.showInviteCount(num);
                return false;
            }
        });
    }

    /**
     * 体验金
     */
    public void loadExperience() {
        String LEVEL;
        if (SpUtils.getInt("Depot") == 1)
            LEVEL = "1";
        else
            LEVEL = "6";
        requestNormalData(NetEngine.getService().getInviteExperience(LEVEL), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                InviteExperience experience = (InviteExperience) res.getData();
                view.showInviteExperience(experience);
                return false;
            }
        });
    }
}
