/*
 * Binds PlantRecordFFFragment's three view fields from an inflated layout and clears them again.
 * The constructor looks up each view by id in source and fails if a view is missing or has the
 * wrong type. unbind sets the fields and target to null, so a second call throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DeliverGoodsView;

public class PlantRecordFFFragment_ViewBinding<T extends PlantRecordFFFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlantRecordFFFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    // includePrompt is bound as a plain View, so a view of any type at that id is accepted.
    target.includePrompt = Utils.findRequiredView(source, R.id.include_prompt, "field 'includePrompt'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.conditionHeaderView = null;
    target.includePrompt = null;

    this.target = null;
  }
}
