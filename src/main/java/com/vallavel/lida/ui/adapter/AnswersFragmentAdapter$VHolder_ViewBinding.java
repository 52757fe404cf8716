/*
 * Binds the sixteen views of an answer list item holder. The constructor finds each view by id in
 * the item view, checks its class and stores it in the matching holder field, and unbind sets all
 * of them and the target to null. Every lookup is required, so a missing id or a view of another
 * class fails while the holder is built, and the error message names the field.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionCommentView;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.ConditionSoundView;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;

public class AnswersFragmentAdapter$VHolder_ViewBinding<T extends AnswersFragmentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnswersFragmentAdapter$VHolder_ViewBinding(T target, View view) {
    this.target = target;

    // The avatar must be a CircleImageView, and the image, sound, video and comment areas must be
    // the app's own widget classes, so the layout has to declare these exact types.
    target.imgAvatar = Utils.findRequiredViewAsType(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemLevel = Utils.findRequiredViewAsType(view, R.id.item_level, "field 'itemLevel'", ImageView.class);
    target.imageBottom = Utils.findRequiredViewAsType(view, R.id.image_bottom, "field 'imageBottom'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.lintime = Utils.findRequiredViewAsType(view, R.id.lintime, "field 'lintime'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(view, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvLable = Utils.findRequiredViewAsType(view, R.id.tv_lable, "field 'tvLable'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.conditionImage = Utils.findRequiredViewAsType(view, R.id.condition_image, "field 'conditionImage'", ConditionImageView.class);
    target.conditionSound = Utils.findRequiredViewAsType(view, R.id.condition_sound, "field 'conditionSound'", ConditionSoundView.class);
    target.conditionVideo = Utils.findRequiredViewAsType(view, R.id.condition_video, "field 'conditionVideo'", ConditionVideoView.class);
    target.tvFrom = Utils.findRequiredViewAsType(view, R.id.tv_from, "field 'tvFrom'", TextView.class);
    // conditionComment and line are the two views that AnswersFragmentAdapter shows or hides
    // together for the reply preview.
    target.conditionComment = Utils.findRequiredViewAsType(view, R.id.condition_comment, "field 'conditionComment'", ConditionCommentView.class);
    target.line = Utils.findRequiredViewAsType(view, R.id.line, "field 'line'", LineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so unbind can succeed only once per binding; a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvName = null;
    target.itemLevel = null;
    target.imageBottom = null;
    target.tvTime = null;
    target.tvPosition = null;
    target.lintime = null;
    target.linear = null;
    target.tvLable = null;
    target.tvContent = null;
    target.conditionImage = null;
    target.conditionSound = null;
    target.conditionVideo = null;
    target.tvFrom = null;
    target.conditionComment = null;
    target.line = null;

    // Setting target to null is what marks this binding as released for the check at the top of
    // unbind.
    this.target = null;
  }
}
