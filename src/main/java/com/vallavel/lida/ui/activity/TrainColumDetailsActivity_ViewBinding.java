/*
 * Connects TrainColumDetailsActivity's 23 view fields to the views with the matching ids under a
 * source view, and clears them again later. The constructor fills every field at once. unbind sets
 * each field back to null and then drops the target, so unbind can succeed only once per binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.TrainColumDetailHeaderView;
import com.vallavel.lida.ui.widget.TrainColumDetailsContentView;
import com.vallavel.lida.ui.widget.TrainColumTeacherDetailsView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.RectButton;

/**
 * Typed on the activity so the same binding also serves its subclasses.
 */
public class TrainColumDetailsActivity_ViewBinding<T extends TrainColumDetailsActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind, and is null afterwards.
   */
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException, naming the field from the
   * description string, when an id is missing from the layout or its view has another type, so a
   * layout change that drops any of these ids fails here.
   */
  @UiThread
  public TrainColumDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'tvOneTitle'", TextView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    // The id, not the field name, decides which view is bound: tv_two_content goes into
    // tvOneContent.
    target.tvOneContent = Utils.findRequiredViewAsType(source, R.id.tv_two_content, "field 'tvOneContent'", TextView.class);
    target.imageRead = Utils.findRequiredViewAsType(source, R.id.image_read, "field 'imageRead'", ImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.imageColect = Utils.findRequiredViewAsType(source, R.id.image_colect, "field 'imageColect'", ImageView.class);
    target.tvColect = Utils.findRequiredViewAsType(source, R.id.tv_colect, "field 'tvColect'", TextView.class);
    target.tvSubKnow = Utils.findRequiredViewAsType(source, R.id.tv_sub_know, "field 'tvSubKnow'", TextView.class);
    target.rectSub = Utils.findRequiredViewAsType(source, R.id.rect_sub, "field 'rectSub'", RectButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.trainColumDetailsHeader = Utils.findRequiredViewAsType(source, R.id.train_colum_details_header, "field 'trainColumDetailsHeader'", TrainColumDetailHeaderView.class);
    target.trainColumTeacher = Utils.findRequiredViewAsType(source, R.id.train_colum_teacher, "field 'trainColumTeacher'", TrainColumTeacherDetailsView.class);
    target.trainColumDetails = Utils.findRequiredViewAsType(source, R.id.train_colum_details, "field 'trainColumDetails'", TrainColumDetailsContentView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
    // Likewise, the id linear fills linearRect, the container that showDetails and showLoading
    // hide.
    target.linearRect = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearRect'", LinearLayout.class);
    target.linearLike = Utils.findRequiredViewAsType(source, R.id.linear_like, "field 'linearLike'", LinearLayout.class);
    target.linearCollect = Utils.findRequiredViewAsType(source, R.id.linear_collect, "field 'linearCollect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping references to its views after unbind.
    target.tvOneTitle = null;
    target.imageTwo = null;
    target.tvOneContent = null;
    target.imageRead = null;
    target.tvReadCount = null;
    target.imageLike = null;
    target.tvLikeCount = null;
    target.imageColect = null;
    target.tvColect = null;
    target.tvSubKnow = null;
    target.rectSub = null;
    target.layBody = null;
    target.frame = null;
    target.trainColumDetailsHeader = null;
    target.trainColumTeacher = null;
    target.trainColumDetails = null;
    target.scrollView = null;
    target.bar = null;
    target.tvTitle = null;
    target.line = null;
    target.linearRect = null;
    target.linearLike = null;
    target.linearCollect = null;

    // Dropping the target is what makes any later unbind hit the check above.
    this.target = null;
  }
}
