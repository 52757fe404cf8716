/*
 * Binds ReceivedOrderFrgment's layBody field to the FrameLayout with id lay_body in source,
 * failing if the view is absent or of another type, and clears it on unbind. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class ReceivedOrderFrgment_ViewBinding<T extends ReceivedOrderFrgment> implements Unbinder {
  protected T target;

  @UiThread
  public ReceivedOrderFrgment_ViewBinding(T target, View source) {
    this.target = target;

    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBody = null;

    this.target = null;
  }
}
