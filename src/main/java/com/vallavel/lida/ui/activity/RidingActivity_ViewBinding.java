/*
 * Butter Knife binding that copies the views of RidingActivity's layout into the activity's
 * package-visible fields and clears them again on unbind. Every listener and initThings access to
 * those fields depends on this constructor having run first.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.baseview.BaseImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class RidingActivity_ViewBinding<T extends RidingActivity> implements Unbinder {
  
  /**
   * Held so that unbind can null the activity's fields; it is set to null afterwards to mark the
   * binding as used up.
   */
  protected T target;
  
  /**
   * Each lookup finds the view by id under source and casts it to the given type. If the id is
   * absent, findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
   * description.
   */
  @UiThread
  public RidingActivity_ViewBinding(T target, View source) {
    this.target = target;
    
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", BaseImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.loadRate = Utils.findRequiredViewAsType(source, R.id.load_rate, "field 'loadRate'", TextView.class);
    target.fra = Utils.findRequiredViewAsType(source, R.id.fra, "field 'fra'", FrameLayout.class);
    target.ivswitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivswitch'", ImageView.class);
    target.linearBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    target.loadReload = Utils.findRequiredViewAsType(source, R.id.load_reload, "field 'loadReload'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }
  
  /**
   * Nulls every bound field so the activity no longer holds the views. A second call finds target
   * null and throws IllegalStateException, and any override must call super, as CallSuper
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    target.img_left = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.layBody = null;
    target.avi = null;
    target.loadRate = null;
    target.fra = null;
    target.ivswitch = null;
    target.linearBack = null;
    target.loadReload = null;
    target.ivShare = null;
    
    this.target = null;
  }
}
