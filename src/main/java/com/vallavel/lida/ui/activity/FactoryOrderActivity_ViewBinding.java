/*
 * Binds FactoryOrderActivity's titleBar and ll to their layout views through
 * Utils.findRequiredViewAsType, which fails with an exception naming the field when a view is
 * missing; unbind nulls both fields and throws if it is called twice.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class FactoryOrderActivity_ViewBinding<T extends FactoryOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FactoryOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null once unbind has run, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ll = null;

    this.target = null;
  }
}
