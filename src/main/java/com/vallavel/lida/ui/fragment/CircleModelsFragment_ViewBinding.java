/*
 * Binds CircleModelsFragment's refresh layout by id when constructed and clears it on unbind; the
 * lookup fails when the id is missing or the view is not a SwipeRefreshLayout.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class CircleModelsFragment_ViewBinding<T extends CircleModelsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CircleModelsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
