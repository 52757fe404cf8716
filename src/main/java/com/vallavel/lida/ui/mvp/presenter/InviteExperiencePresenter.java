/*
 * Loads invite-experience data and a paged trial-user list. Both requests are keyed by a depot
 * code derived from the stored Depot setting.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.InviteExperience;
import com.vallavel.lida.ui.mvp.view.ExperienceView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

public class InviteExperiencePresenter extends BasePageListPresenter<ExperienceView> {
    @Override
    public void getData() {
        String depot;
        // A stored Depot of 1 sends "1"; any other stored value, such as 3, sends "6".
        if (SpUtils.getInt("Depot") == 1) {
            depot="1";
        } else {
            depot="6";
        }
        // The fixed text in the third argument goes to the list helper; onExperienceDone runs for
        // each accepted page.
        requestNormalListData(NetEngine.getService().getTrialUser(depot,page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.onExperienceDone();
                return false;
            }
        },"\u6682\u65e0\u9884\u5907\u4ee3\u7406");
    }
    public void loadInviteExperience(){
        String depot;
        // Uses the same depot mapping as getData, so both requests send the same code.
        if (SpUtils.getInt("Depot") == 1) {
            depot="1";
        } else {
            depot="6";
        }
        requestNormalData(NetEngine.getService().getInviteExperience(depot), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The reply data must be an InviteExperience for this cast to succeed.
                InviteExperience inviteExperience=(InviteExperience)res.getData();
                view.showExperience(inviteExperience);
                return false;
            }
        });
    }
}
