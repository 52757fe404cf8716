/*
 * Binds six views of LineOrderFragment. Five are looked up and cast to their declared types, while
 * include stays a plain View, since the fragment only toggles its visibility and searches inside
 * it. unbind sets all six fields and the target to null, and a second unbind throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.administration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class LineOrderFragment_ViewBinding<T extends LineOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LineOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type, so the layout must contain all six ids.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.imageLook = Utils.findRequiredViewAsType(source, R.id.image_look, "field 'imageLook'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
    // No cast is needed because the include field is declared as View.
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.tabLayout = null;
    target.imageLook = null;
    target.viewPager = null;
    target.hidelinear = null;
    target.include = null;

    this.target = null;
  }
}
