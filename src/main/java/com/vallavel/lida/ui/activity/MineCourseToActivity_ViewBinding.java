/*
 * Binds ll, titleBar, tabLayout and viewPager of MineCourseToActivity from the inflated layout
 * using ButterKnife's Utils helpers. Unbind clears those four fields and the target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class MineCourseToActivity_ViewBinding<T extends MineCourseToActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineCourseToActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field when the id is absent or the view is of
    // another class.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing target marks the binding as released for the null check above.
    this.target = null;
  }
}
