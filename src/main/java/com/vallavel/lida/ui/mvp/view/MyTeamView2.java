/*
 * Receives a list of MyteamEntity through one callback, and has a separate no-argument onTeamEmpty
 * callback.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyteamEntity;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface MyTeamView2 extends BaseListView {

  public abstract void showMyTeam(ArrayList<MyteamEntity> myteamEntitys);

  public abstract void onTeamEmpty();
}
