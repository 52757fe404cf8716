/*
 * Binds the team-level screen's fields to its layout. The constructor looks up seven views in the
 * given root by resource ID and stores each one, cast to its declared type, in the matching field
 * of the target activity. unbind later sets every one of those fields back to null. The root must
 * contain all seven IDs, because each lookup is a required one. The constructor runs first, and
 * unbind may run only once after it.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MYNLevelTeamActivity_ViewBinding<T extends MYNLevelTeamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MYNLevelTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each quoted description names its field, so a missing view or a view of the wrong type
    // reports which binding failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.layout_home_pager_bar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layout_home_pager_bar'", BaseLinearLayout.class);
    target.tvHiht = Utils.findRequiredViewAsType(source, R.id.tv_hiht, "field 'tvHiht'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.refreshLayout = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.hidelinear = null;
    target.layout_home_pager_bar = null;
    target.tvHiht = null;

    this.target = null;
  }
}
