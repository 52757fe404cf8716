/*
 * Binds the fragment's refresh layout by id into swipeRefreshLayout and clears it again on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class MReversionFragment_ViewBinding<T extends MReversionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MReversionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout has no view with refresh_layout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Releasing twice throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
