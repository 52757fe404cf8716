/*
 * Binds PlantRecordFFragment's four view fields by id from source and clears them again. The
 * constructor fails when a view is absent or of the wrong type. unbind sets every field and target
 * to null, so calling it twice throws IllegalStateException.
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
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class PlantRecordFFragment_ViewBinding<T extends PlantRecordFFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlantRecordFFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    // Bound as a plain View, so any view type at that id is accepted, unlike the typed lookups
    // around it.
    target.includePrompt = Utils.findRequiredView(source, R.id.include_prompt, "field 'includePrompt'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.conditionHeaderView = null;
    target.includePrompt = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
