/*
 * Binds NeedTextDetailActivity's title bar and view pager from the root view with ButterKnife and
 * clears both in unbind. A missing id makes the constructor throw, and calling unbind twice throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class NeedTextDetailActivity_ViewBinding<T extends NeedTextDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NeedTextDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target._ViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field '_ViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target._ViewPager = null;

    this.target = null;
  }
}
