/*
 * Connects FindFriendActivity's title bar, tab strip and pager fields to views found by id in a
 * layout, and clears them again. The constructor fills the fields; unbind nulls them and can
 * succeed only once per binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class FindFriendActivity_ViewBinding<T extends FindFriendActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when the id is missing or the view is of another type, so a layout without
   * all three views cannot be bound.
   */
  @UiThread
  public FindFriendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a finished binding, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
