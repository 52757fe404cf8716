/*
 * Binds ShoppingMallFragment's views. The constructor looks up lay_level and ad_viewpager, stores
 * them in the fragment's fields, and wires iv_back and lay_title to onViewClicked. A missing id
 * makes the lookup throw. The two clickable views are kept so unbind can detach their listeners
 * before it nulls every reference.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.vallavel.lida.R;

public class ShoppingMallFragment_ViewBinding<T extends ShoppingMallFragment> implements Unbinder {
  protected T target;

  private View viewIvBack;

  private View viewLayTitle;

  @UiThread
  public ShoppingMallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layLevel = Utils.findRequiredViewAsType(source, R.id.lay_level, "field 'layLevel'", LinearLayout.class);
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_title, "method 'onViewClicked'");
    viewLayTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layLevel = null;
    target.adViewpager = null;

    // Listeners are detached first so the views stop calling back into the fragment after
    // unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayTitle.setOnClickListener(null);
    viewLayTitle = null;

    this.target = null;
  }
}
