/*
 * Extends BaseActivity with callbacks for a TeamDataEntity and an ArrayList of TimeListInfo, plus
 * a data-free hideLoading call; the list parameter requires the concrete ArrayList type, not List.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.TeamDataEntity;
import com.vallavel.lida.ui.mvp.model.TimeListInfo;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface TeamDataView extends BaseActivity {
    void showTeamData(TeamDataEntity entity);
    void showTimeList(ArrayList<TimeListInfo> timeList);
    void hideLoading();
}
