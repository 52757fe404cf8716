/*
 * ButterKnife binder that fills the `@BindView` fields of `SearchTeamInfoActivity` from the
 * inflated layout and clears them again on `unbind`.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.TeamAnAgentView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class SearchTeamInfoActivity_ViewBinding<T extends SearchTeamInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTeamInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if an id is missing from the layout or has the wrong view
    // type, so each of these views must exist in `activity_search_team_info`.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", TextField.class);
    target.tvCommits = Utils.findRequiredViewAsType(source, R.id.tv_commits, "field 'tvCommits'", TextView.class);
    target.teamAgentSearcch = Utils.findRequiredViewAsType(source, R.id.team_agent_searcch, "field 'teamAgentSearcch'", TeamAnAgentView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` fails here, because the first call set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field lets the views be released and makes any later use of them fail
    // fast.
    target.titleBar = null;
    target.editContent = null;
    target.tvCommits = null;
    target.teamAgentSearcch = null;
    target.scroll = null;
    target.tvMore = null;
    target.hideLinear = null;

    // Marks the binding as cleared, so that the check above catches a repeated call.
    this.target = null;
  }
}
