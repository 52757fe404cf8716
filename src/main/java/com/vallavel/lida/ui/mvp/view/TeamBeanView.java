/*
 * Extends BaseActivity with one callback that receives a MyTeamBean object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyTeamBean;
import com.tellelia.common.mvp.BaseActivity;

public interface TeamBeanView extends BaseActivity {

  public abstract void showMyTeamBean(MyTeamBean myTeamBean);
}
