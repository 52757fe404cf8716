/*
 * Binds the required refresh_layout view into BusinessSchoolHomeTwoFragment's swipeRefreshLayout
 * field. unbind() clears that field and the target, and calling it a second time throws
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

public class BusinessSchoolHomeTwoFragment_ViewBinding<T extends BusinessSchoolHomeTwoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessSchoolHomeTwoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks refresh_layout or if that view is not a SwipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
