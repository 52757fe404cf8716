/*
 * Delivers two team lists through separate callbacks, NewMYNCTeam and TreamAnAgentMJD. The first
 * is declared as ArrayList and the second as the wider List interface.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NewMYNCTeam;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;
import java.util.List;

public interface MyncTeamView extends BaseListView {

  public abstract void showMyncTeams(ArrayList<NewMYNCTeam> arrayList);

  public abstract void showAgentTeams(List<TreamAnAgentMJD> list);
}
