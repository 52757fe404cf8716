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

/**
 * Fills the four view fields of a SearchThreeFragment from its root view and clears them on
 * unbind. Utils.findRequiredViewAsType throws when an id is missing or its view has another type.
 * So the layout must provide hide_linear, refresh_layout, iRecyclerView and lay_load. A second
 * unbind throws IllegalStateException because target is already null.
 */
public class SearchThreeFragment_ViewBinding<T extends SearchThreeFragment> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  @UiThread
  public SearchThreeFragment_ViewBinding(T target, View source) {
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

    target.hideLinear = null;
    target.refreshLayout = null;
    target.iRecyclerView = null;
    target.layLoad = null;

    // Nulling the target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
