/*
 * Binds the title bar, search bar, tab layout and view pager of DaiLiSearchNumActivity by id when
 * constructed. unbind() nulls all four fields and the stored target.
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

public class DaiLiSearchNumActivity_ViewBinding <T extends DaiLiSearchNumActivity> implements Unbinder {
  /**
   * Non-null between construction and the first unbind(). The null check in unbind() depends on
   * it.
   */
  protected T target;

  @UiThread
  public DaiLiSearchNumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so all four must
    // exist in activity_dai_li_search_num.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind() on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.laySearch = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
