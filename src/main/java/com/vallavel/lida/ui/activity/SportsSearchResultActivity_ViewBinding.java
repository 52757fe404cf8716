/*
 * ButterKnife binding that sets SportsSearchResultActivity's title bar from the root view by id,
 * throwing if it is missing or of the wrong type. unbind clears it and throws if called twice.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class SportsSearchResultActivity_ViewBinding<T extends SportsSearchResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SportsSearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
