/*
 * Finds CloudReCordCancelFragment's header view and refresh layout by id under the root view and
 * stores them on the fragment. It fails with the field name when either one is missing or of the
 * wrong type. unbind nulls both fields and throws IllegalStateException if it runs a second time.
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

public class CloudReCordCancelFragment_ViewBinding<T extends CloudReCordCancelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CloudReCordCancelFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conditionHeaderView = null;
    target.refreshLayout = null;
  }
}
