package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.InviteExperience;
import com.tellelia.common.mvp.BaseListView;

/**
 * Uses InviteExperience, the same type InviteView2 receives.
 */
public interface ExperienceView extends BaseListView {

  public abstract void showExperience(InviteExperience inviteExperience);

  public abstract void onExperienceDone();
}
