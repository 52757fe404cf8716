/*
 * Looks up the eight views of YuncangActivity by id and writes them into its fields; unbind sets
 * every one of them back to null. Each lookup fails if the id is missing from the layout or the
 * view has another type, so the layout and these fields must change together. No click listener is
 * attached here: the activity sets the top bar's click handler in code once the time list arrives.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.YuncangHeadView;
import com.tellelia.widget.TitleBar;

public class YuncangActivity_ViewBinding<T extends YuncangActivity> implements Unbinder {
  /**
   * Held until unbind, which is how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public YuncangActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.yuncangheadview = Utils.findRequiredViewAsType(source, R.id.yuncangheadview, "field 'yuncangheadview'", YuncangHeadView.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.imageBottom = Utils.findRequiredViewAsType(source, R.id.image_bottom, "field 'imageBottom'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.yuncangheadview = null;
    target.layLoad = null;
    target.textview = null;
    target.imageBottom = null;
    target.llTop = null;

    this.target = null;
  }
}
