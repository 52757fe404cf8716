/*
 * Extends BaseListView with a single callback that receives a list of MyteamEntityPage entries.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyteamEntityPage;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface TeamPageView extends BaseListView {

  public abstract void showTeamPages(ArrayList<MyteamEntityPage> myteamEntityPages);
}
