/*
 * Wires a CloudRecordCFragment's refreshLayout and conditionHeaderView to their views by id, and
 * clears both fields again on unbind. Each lookup fails at once if the id is missing from the
 * layout or if its view has another type.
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

public class CloudRecordCFragment_ViewBinding<T extends CloudRecordCFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CloudRecordCFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.conditionHeaderView = null;

    this.target = null;
  }
}
