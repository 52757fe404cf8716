/*
 * Butter Knife binding for NeedAgentLevelTestFragment: it finds lay_body in the source view,
 * stores it in layBody, and clears it on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class NeedAgentLevelTestFragment_ViewBinding<T extends NeedAgentLevelTestFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NeedAgentLevelTestFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife throws if lay_body is missing or is not a FrameLayout.
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBody = null;

    this.target = null;
  }
}
