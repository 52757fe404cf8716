/*
 * Fills CloudRecordFFragment's iRecyclerView, conditionHeaderView and refreshLayout from the
 * inflated view by id, and nulls all three on unbind so the fragment holds no views afterwards.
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

public class CloudRecordFFragment_ViewBinding<T extends CloudRecordFFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CloudRecordFFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the expected
    // class, so the layout must provide all three.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.conditionHeaderView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
