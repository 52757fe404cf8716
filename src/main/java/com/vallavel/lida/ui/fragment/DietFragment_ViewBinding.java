/*
 * Binds the ad pager, tips view, both tile layouts and the scroll view to their ids in the
 * fragment's layout. Each must exist with the stated type or binding throws. The swipe refresh
 * layout is not bound here; DietFragment looks it up itself. unbind nulls these five fields and
 * the target.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.LittleTipsView;
import com.vallavel.lida.ui.widget.common.AdsViewPager;

public class DietFragment_ViewBinding<T extends DietFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DietFragment_ViewBinding(T target, View source) {
    this.target = target;

    target._AdViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field '_AdViewpager'", AdsViewPager.class);
    target._TipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field '_TipsView'", LittleTipsView.class);
    target._LayFoodsBank = Utils.findRequiredViewAsType(source, R.id.lay_foods_bank, "field '_LayFoodsBank'", FrameLayout.class);
    target._LayHealthRecipe = Utils.findRequiredViewAsType(source, R.id.lay_health_recipe, "field '_LayHealthRecipe'", FrameLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise write to an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._AdViewpager = null;
    target._TipsView = null;
    target._LayFoodsBank = null;
    target._LayHealthRecipe = null;
    target.scroll = null;

    this.target = null;
  }
}
