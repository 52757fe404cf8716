/*
 * Connects LineTwoFragment's refresh layout, hint panel and hint text fields to the views with
 * matching ids, and clears them on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class LineTwoFragment_ViewBinding<T extends LineTwoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LineTwoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws when the id is missing or the view has a different type, so the layout must
    // provide all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind may run only once; after target is set to null, any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.hideLinear = null;
    target.textview = null;
  }
}
