/*
 * Callbacks for a list screen that receives a level index as an int, a Daili, LevelInfo,
 * MYNCLogin, MYNCLoginInfo and ShareUrListlInfo, each through its own method. Login outcome is
 * reported through a separate pair of done and fail callbacks, and neither of them takes an
 * argument.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.LevelInfo;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.ShareUrListlInfo;
import com.tellelia.common.mvp.BaseListView;

public interface DailiView2 extends BaseListView {

  public abstract void showLevelIndex(int levelIndex);

  public abstract void showDaili(Daili daili);

  public abstract void showLevelInfo(LevelInfo levelInfo);

  public abstract void showMyncLogin(MYNCLogin myncLogin);

  public abstract void showMyncLoginInfo(MYNCLoginInfo myncLoginInfo);

  public abstract void showShareUrlList(ShareUrListlInfo shareUrListlInfo);

  public abstract void onLoginDone();

  public abstract void onLoginFail();
}
