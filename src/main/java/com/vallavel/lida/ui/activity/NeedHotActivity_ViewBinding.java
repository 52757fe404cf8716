/*
 * Binds the title bar of a NeedHotActivity layout to its titleBar field and clears it on unbind.
 * It throws if the view is absent or if unbind runs a second time.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class NeedHotActivity_ViewBinding<T extends NeedHotActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NeedHotActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    // Cleared last so the check above catches a repeated unbind.
    this.target = null;
  }
}
