/*
 * Extends BaseActivity with one callback receiving a MyTeamBean, the same type that TeamBeanView
 * takes.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyTeamBean;
import com.tellelia.common.mvp.BaseActivity;

public interface TeamBeanDetailView extends BaseActivity {

  public abstract void showTeamBeanDetail(MyTeamBean myTeamBean);
}
