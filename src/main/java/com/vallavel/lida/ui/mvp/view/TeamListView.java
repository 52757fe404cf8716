/*
 * Adds a no-argument done signal and a callback taking a MyteamEntity list together with a boolean
 * flag.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyteamEntity;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface TeamListView extends BaseListView {
    void onTeamListDone();

    void showTeamList(ArrayList<MyteamEntity> arrayList, boolean z);
}
