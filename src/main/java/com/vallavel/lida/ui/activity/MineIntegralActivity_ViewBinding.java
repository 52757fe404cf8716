/*
 * Binds the title bar, tab layout and view pager of MineIntegralActivity from the inflated layout
 * via ButterKnife's Utils helpers, and unbind releases them.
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

public class MineIntegralActivity_ViewBinding<T extends MineIntegralActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineIntegralActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws IllegalStateException naming the quoted
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first clears target at its end. Subclasses that override
    // unbind must call this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
