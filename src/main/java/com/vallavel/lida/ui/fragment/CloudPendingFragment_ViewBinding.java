/*
 * Finds CloudPendingFragment's refresh layout by id under the root view and stores it on the
 * fragment, failing with the field name if it is missing or of the wrong type. unbind nulls the
 * field and throws IllegalStateException if the bindings were already cleared.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class CloudPendingFragment_ViewBinding<T extends CloudPendingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CloudPendingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
