/*
 * Binds the one title bar view of the advertising layout to AdvertisingActivity.titleBar and
 * clears it on unbind. The lookup fails at once if the title_bar view is missing or is not a
 * TitleBar.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class AdvertisingActivity_ViewBinding<T extends AdvertisingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdvertisingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
