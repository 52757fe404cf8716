/*
 * Attaches the lay_body FrameLayout of the inflated view to AllOrderFragment.layBody and clears it
 * on unbind. findRequiredViewAsType fails if that view is missing or has another type. unbind may
 * run only once, because a second call throws.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class AllOrderFragment_ViewBinding<T extends AllOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllOrderFragment_ViewBinding(T target, View source) {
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
