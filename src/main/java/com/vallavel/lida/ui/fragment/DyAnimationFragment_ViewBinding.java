/*
 * Connects seven views in an inflated layout to the fields of a DyAnimationFragment, and later
 * releases them. The constructor looks up each view by resource id under the source view and casts
 * it to the widget type that field needs. The unbind method nulls every field, then drops its own
 * reference to the target, so each binder can be unbound only once.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class DyAnimationFragment_ViewBinding<T extends DyAnimationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DyAnimationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name is used only in that error message.
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", ImageView.class);
    target.hiddentv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddentv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so a second call reaches this check
    // with null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvDefault = null;
    target.relative = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvFind = null;
    target.tvInfo = null;
    target.hiddentv = null;

    // Dropping the target last lets the null check above detect repeated calls.
    this.target = null;
  }
}
