/*
 * Adds a MyteamEntityPage list callback and a no-argument done signal; both are public abstract
 * even though their modifiers are written differently.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyteamEntityPage;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface TeamPageListView extends BaseListView {

  public abstract void showTeamPageList(ArrayList<MyteamEntityPage> arrayList);

  void onTeamPageDone();
}
