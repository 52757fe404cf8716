/*
 * Binds the seven views of TrainCourseNewsFragment's layout, from the video area to the tab pager,
 * to its fields and clears each of them on unbind. Each lookup checks both id and type and throws
 * at bind time when either does not match, naming the field. unbind may run once; the second call
 * throws IllegalStateException because target has been cleared.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class TrainCourseNewsFragment_ViewBinding<T extends TrainCourseNewsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrainCourseNewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imageBgBlack = Utils.findRequiredViewAsType(source, R.id.image_bg_black, "field 'imageBgBlack'", ImageView.class);
    target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // image_bg_video is looked up as a TextView, so the layout must declare a TextView or a
    // subclass under that id, or binding fails.
    target.imageBgVideo = Utils.findRequiredViewAsType(source, R.id.image_bg_video, "field 'imageBgVideo'", TextView.class);
    target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag; it becomes null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBgBlack = null;
    target.imagePlayer = null;
    target.imgBack = null;
    target.imageBgVideo = null;
    target.frameVideo = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
