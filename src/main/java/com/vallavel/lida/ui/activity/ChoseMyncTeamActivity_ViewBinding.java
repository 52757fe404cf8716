/*
 * Binds each view of the team-picker layout, by id, to the matching field of
 * ChoseMyncTeamActivity. Unbinding sets those fields to null again. The constructor must run
 * before any of those fields are used. After unbind, any use of them on the activity finds null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ChoseMyncTeamActivity_ViewBinding<T extends ChoseMyncTeamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChoseMyncTeamActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from source or
    // has another type.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextField.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.layout_home_pager_bar = Utils.findRequiredViewAsType(source, R.id.layout_home_pager_bar, "field 'layout_home_pager_bar'", BaseLinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.refreshLayout = null;
    target.hidelinear = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.layout_home_pager_bar = null;
    target.layLoad = null;

    // Clearing target is what marks these bindings as released.
    this.target = null;
  }
}
