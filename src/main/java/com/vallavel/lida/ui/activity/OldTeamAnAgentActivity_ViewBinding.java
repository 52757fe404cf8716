/*
 * Butter Knife binder for OldTeamAnAgentActivity. The constructor looks up each bound id in the
 * source view and assigns it to the matching activity field, and unbind clears those fields again.
 * The binding must exist before the activity touches its views, and unbind may run only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.TeamAnAgentView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class OldTeamAnAgentActivity_ViewBinding<T extends OldTeamAnAgentActivity> implements Unbinder {
  /**
   * Activity whose view fields are filled; set to null by unbind.
   */
  protected T target;

  @UiThread
  public OldTeamAnAgentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so every id below must exist in the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.teamAgent = Utils.findRequiredViewAsType(source, R.id.team_agent, "field 'teamAgent'", TeamAnAgentView.class);
    target.teamAgentSearch = Utils.findRequiredViewAsType(source, R.id.team_agent_searcch, "field 'teamAgentSearch'", TeamAnAgentView.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.layoutHomePagerBar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layoutHomePagerBar'", BaseLinearLayout.class);
    target.tvDaili = Utils.findRequiredViewAsType(source, R.id.tv_daili, "field 'tvDaili'", TextView.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls each view field so the activity stops holding the views. A second call throws because
    // target is cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.teamAgent = null;
    target.teamAgentSearch = null;
    target.hidelinear = null;
    target.linearSearch = null;
    target.listview = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.layoutHomePagerBar = null;
    target.tvDaili = null;
    target.layData = null;
    target.layLoad = null;
    target.scrollView = null;

    this.target = null;
  }
}
