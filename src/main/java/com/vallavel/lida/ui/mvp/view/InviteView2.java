/*
 * Callbacks for a list screen that receives an invite count, an InviteExperience, an AgentLevel
 * list, and team members together with an int. These are the same model types that AgentLevelView
 * and ExperienceView take.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AgentLevel;
import com.vallavel.lida.ui.mvp.model.AnMyTeamMEntity;
import com.vallavel.lida.ui.mvp.model.InviteExperience;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface InviteView2 extends BaseListView {

  public abstract void showInviteCount(int i);

  public abstract void showInviteExperience(InviteExperience inviteExperience);

  public abstract void showInviteLevels(ArrayList<AgentLevel> arrayList);

  public abstract void showInviteMembers(ArrayList<AnMyTeamMEntity> arrayList, int i);
}
