/*
 * Pairs a show callback carrying MineTeamDetialsInfo with a no-argument hide callback, on top of
 * BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MineTeamDetialsInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface TeamDetailsView extends BaseActivity {

  public abstract void showTeamDetails(
      MineTeamDetialsInfo mineTeamDetialsInfo);

  public abstract void hideTeamDetails();
}
