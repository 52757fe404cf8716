/*
 * Binds the ll LinearLayout and the title_bar TitleBar onto AreaSelectActivity's ll and _TitleBar
 * fields, throwing at construction if either id is missing or has the wrong type. unbind nulls
 * both fields and then target.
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

public class AreaSelectActivity_ViewBinding<T extends AreaSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AreaSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target._TitleBar = null;

    this.target = null;
  }
}
