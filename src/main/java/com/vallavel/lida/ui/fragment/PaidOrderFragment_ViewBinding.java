/*
 * Attaches the lay_body frame from the inflated layout to PaidOrderFragment.layBody and clears it
 * on unbind. The lookup fails if that view is missing or is not a FrameLayout.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class PaidOrderFragment_ViewBinding<T extends PaidOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PaidOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBody = null;

    this.target = null;
  }
}
