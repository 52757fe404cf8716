/*
 * Butter Knife binding for SearchAllDataActivity: the constructor finds the ad pager, the vertical
 * pager and the guide layout under the given root and stores them in the activity's fields, and
 * unbind sets them back to null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.VerticalViewPager;
import com.vallavel.lida.ui.widget.common.AdsViewPager;

public class SearchAllDataActivity_ViewBinding<T extends SearchAllDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchAllDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so the layout must
    // keep these ids.
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", AdsViewPager.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", VerticalViewPager.class);
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adViewpager = null;
    target.viewpager = null;
    target.llGuide = null;
  }
}
