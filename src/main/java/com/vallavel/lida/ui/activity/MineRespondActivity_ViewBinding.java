/*
 * Butter Knife binding for MineRespondActivity. The constructor looks up four views by id in the
 * given root and stores them in the activity, including the ll container that setStatusBar passes
 * on. unbind sets all four back to null.
 */
package com.vallavel.lida.ui.activity;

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

public class MineRespondActivity_ViewBinding<T extends MineRespondActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineRespondActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbound, a further call throws rather than clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.imgLeft = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
