/*
 * Binds the tab layout, pager and ad pager of SportsFragment's layout to its fields by id, and
 * clears those fields on unbind. Each lookup fails at bind time if the id is missing or the view
 * has a different type, and the error message names the field.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.common.AdsViewPager;

public class SportsFragment_ViewBinding<T extends SportsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SportsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target._TabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field '_TabLayout'", TabLayout.class);
    target._ViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field '_ViewPager'", ViewPager.class);
    target._AdViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field '_AdViewpager'", AdsViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. After the first unbind it is null, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TabLayout = null;
    target._ViewPager = null;
    target._AdViewpager = null;

    // Dropping the reference lets the fragment be collected even if this binding object is still
    // held.
    this.target = null;
  }
}
