/*
 * Butter Knife binding that fills RidingIntroductionFragment.webContent from the inflated layout
 * and clears it on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class RidingIntroductionFragment_ViewBinding<T extends RidingIntroductionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RidingIntroductionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no R.id.web view or if it is not a WebView.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webContent = null;

    this.target = null;
  }
}
