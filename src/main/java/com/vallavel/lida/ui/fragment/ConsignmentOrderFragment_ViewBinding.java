/*
 * Binds the fragment's layBody field to the FrameLayout with id lay_body, which must exist with
 * that type. unbind clears the field and the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class ConsignmentOrderFragment_ViewBinding<T extends ConsignmentOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConsignmentOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBody = null;

    this.target = null;
  }
}
