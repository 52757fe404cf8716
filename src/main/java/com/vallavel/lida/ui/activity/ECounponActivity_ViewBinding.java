/*
 * Connects ECounponActivity's single titleBar field to the title_bar view in its layout. unbind
 * clears that field and the target, and throws if it is called a second time.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class ECounponActivity_ViewBinding<T extends ECounponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ECounponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if title_bar is absent from source or is not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its field, so a later unbind sees null and throws.
    this.target = null;

    target.titleBar = null;
  }
}
