/*
 * Binds CompletedOrderFrgment's layBody to the lay_body FrameLayout and nulls it on unbind. The
 * lookup fails if the id is missing or has another view type.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class CompletedOrderFrgment_ViewBinding<T extends CompletedOrderFrgment> implements Unbinder {
  protected T target;

  @UiThread
  public CompletedOrderFrgment_ViewBinding(T target, View source) {
    this.target = target;

    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbinding a second time fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBody = null;

    this.target = null;
  }
}
