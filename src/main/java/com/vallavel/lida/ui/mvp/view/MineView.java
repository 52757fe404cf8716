/*
 * Callbacks for a screen fed user info, user center data and a UserInfo profile. It also receives
 * an image result as RES, an upload URL string and a list of navigation menus, plus a boolean
 * refreshing flag and separate error and done callbacks for the user center.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MineNewUserInfoBean;
import com.vallavel.lida.ui.mvp.model.NavigationMenuTo;
import com.vallavel.lida.ui.mvp.model.UserCenterBean;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.tellelia.common.mvp.BaseActivity;
import com.utils.RES;

import java.util.ArrayList;

public interface MineView extends BaseActivity {

  public abstract void showMineUserInfo(MineNewUserInfoBean mineNewUserInfoBean);

  public abstract void showUserCenter(UserCenterBean userCenterBean);

  public abstract void showUserProfile(UserInfo userInfo);

  public abstract void showImageResult(RES res);

  public abstract void showUploadUrl(String uploadUrl);

  public abstract void showNavMenus(ArrayList<NavigationMenuTo> navMenus);

  public abstract void setRefreshing(boolean refreshing);

  /**
   * Even without modifiers, these two methods are public and abstract like the ones above, as
   * every interface method is.
   */
  void onUserCenterError(String message);

  void onUserCenterDone();
}
