/*
 * Callbacks for a screen that is fed four separate pieces: an AgentInfoBean, an image result as
 * RES, a menu list and an exclusive list. Each arrives through its own method, so the implementer
 * can render them independently of one another.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AgentExclusiveBean;
import com.vallavel.lida.ui.mvp.model.AgentInfoBean;
import com.vallavel.lida.ui.mvp.model.AgentMenuBean;
import com.tellelia.common.mvp.BaseActivity;
import com.utils.RES;

import java.util.ArrayList;

public interface AgentView2 extends BaseActivity {

  public abstract void showAgentInfo(AgentInfoBean agentInfoBean);

  public abstract void showAgentImage(RES res);

  public abstract void showAgentMenus(ArrayList<AgentMenuBean> agentMenuBeans);

  public abstract void showExclusiveList(ArrayList<AgentExclusiveBean> agentExclusiveBeans);
}
