/*
 * Connects each view of a comment row to the matching field of TrainCourseCommentAdapter.VHolder,
 * and clears those links on unbind. The views are the count text and container, circular avatar,
 * level icon, avatar frame, name, time, info and top containers, and comment text. The constructor
 * is marked for the UI thread and needs every listed ID to be present in source.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseCommentAdapter$VHolder_ViewBinding<T extends TrainCourseCommentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrainCourseCommentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvConditionCount = Utils.findRequiredViewAsType(source, R.id.tv_Condition_count, "field 'tvConditionCount'", TextView.class);
    target.linearCount = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linearCount'", LinearLayout.class);
    // imageAvtor is looked up as CircleImageView, so the view with ID image_avtor must be that
    // class or a subclass; otherwise the lookup throws IllegalStateException naming the field.
    target.imageAvtor = Utils.findRequiredViewAsType(source, R.id.image_avtor, "field 'imageAvtor'", CircleImageView.class);
    target.contentLevel = Utils.findRequiredViewAsType(source, R.id.content_level, "field 'contentLevel'", ImageView.class);
    target.frameAvator = Utils.findRequiredViewAsType(source, R.id.frame_avator, "field 'frameAvator'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConditionCount = null;
    target.linearCount = null;
    target.imageAvtor = null;
    target.contentLevel = null;
    target.frameAvator = null;
    target.tvName = null;
    target.tvTime = null;
    target.linearInfo = null;
    target.layTop = null;
    target.tvContent = null;

    // Clearing target last makes the binding single use. Because of @CallSuper, overriding classes
    // must call this method.
    this.target = null;
  }
}
