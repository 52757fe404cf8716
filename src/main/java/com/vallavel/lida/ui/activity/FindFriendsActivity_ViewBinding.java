/*
 * Connects FindFriendsActivity's seven view fields (title bar, search field, refresh layout,
 * recycler list, cancel text and the two LinearLayouts linear and ll) to views found by id, and
 * clears them on unbind. Each instance binds once and can be unbound once.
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
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class FindFriendsActivity_ViewBinding<T extends FindFriendsActivity> implements Unbinder {
  protected T target;

  /**
   * All seven lookups are required: a missing id or a view of another type throws, and fields
   * assigned before the failure keep their values.
   */
  @UiThread
  public FindFriendsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.canceltv = Utils.findRequiredViewAsType(source, R.id.canceltv, "field 'canceltv'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; after the first unbind it is null, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editSearch = null;
    target.refreshLayout = null;
    target.iRecyclerView = null;
    target.canceltv = null;
    target.linear = null;
    target.ll = null;

    this.target = null;
  }
}
