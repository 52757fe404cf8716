/*
 * Loads the time list and one team's data for a TeamDataView through requestNormalData. Status 1
 * results go to the view, and other outcomes show the server message.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.TeamDataEntity;
import com.vallavel.lida.ui.mvp.view.TeamDataView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class TeamDataPresenter extends BasePresenter<TeamDataView> {

    public void loadTimeList() {
        requestNormalData(
                NetEngine.getService().getTimeList(),
                new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        if (res.getStatus() == 1) {
                            // The raw ArrayList from the reply is passed on unchanged.
                            ArrayList timeList = (ArrayList) res.getData();
                            view.showTimeList(timeList);
                        } else {
                            ToastUtils.show(view.getContext(), res.getMsg());
                        }
                        return false;
                    }
                });
    }

    /**
     * Fetches one team's data by id. A toast appears on every path except the status 1 reply with
     * a non-null entity.
     */
    public void loadTeamData(String id) {
        requestNormalData(
                NetEngine.getService().getTeamData(id),
                new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        if (res.getStatus() == 1) {
                            TeamDataEntity teamDataEntity = (TeamDataEntity) res.getData();
                            // Only a non-null entity returns early without a toast. Status 1 with
                            // null data falls through and toasts getMsg().
                            if (teamDataEntity != null) {
                                view.showTeamData(teamDataEntity);
                                return false;
                            }
                        } else {
                            // Any other status hides loading first, then also reaches the toast
                            // below.
                            view.hideLoading();
                        }
                        ToastUtils.show(view.getContext(), res.getMsg());
                        return false;
                    }
                });
    }
}
