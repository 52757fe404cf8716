/*
 * Callbacks for a list screen: a level count as an int, the AgentLevel list, and team members
 * delivered with an int level type. Each piece arrives through its own method.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AgentLevel;
import com.vallavel.lida.ui.mvp.model.AnMyTeamMEntity;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface AgentLevelView extends BaseListView {

  public abstract void showLevelCount(int levelCount);

  public abstract void showAgentLevels(ArrayList<AgentLevel> agentLevels);

  public abstract void showTeamMembers(ArrayList<AnMyTeamMEntity> members, int levelType);
}
