/*
 * Connects the four views that SearchFourFragment uses (hideLinear, refreshLayout, iRecyclerView,
 * layLoad) to its fields by id, and clears them on unbind. source must be the inflated fragment
 * view, and a missing id or a wrong view type makes the lookup fail. unbind may run only once,
 * because a second call finds target null and throws IllegalStateException.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class SearchFourFragment_ViewBinding<T extends SearchFourFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFourFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's iRecyclerView is null, which refreshFirstPage checks before it
    // touches any view.
    target.hideLinear = null;
    target.refreshLayout = null;
    target.iRecyclerView = null;
    target.layLoad = null;

    this.target = null;
  }
}
