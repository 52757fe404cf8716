/*
 * Binds NeedTextDemoActivity's views with ButterKnife. The constructor looks up each id in the
 * given root view and assigns it to the matching activity field, and unbind clears the same
 * fields. findRequiredViewAsType throws an exception naming the field when an id is missing or has
 * the wrong type, so the layout must contain all 24 ids.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.NeedImagesView;
import com.vallavel.lida.ui.widget.NeedTestAnswerView;
import com.vallavel.lida.ui.widget.NeedTestProgress;
import com.vallavel.lida.ui.widget.NeedTextFirstView;
import com.vallavel.lida.ui.widget.NeedTextView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectLineButton;
import com.tellelia.widget.shapview.RectTextView;

/**
 * Generic over T so a subclass of the activity can use the same binder. target is held from
 * construction until unbind.
 */
public class NeedTextDemoActivity_ViewBinding<T extends NeedTextDemoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NeedTextDemoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the lookup fails.
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageBg'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", RectButton.class);
    target.needPregress = Utils.findRequiredViewAsType(source, R.id.need_pregress, "field 'needPregress'", NeedTestProgress.class);
    target.needFirst = Utils.findRequiredViewAsType(source, R.id.need_first, "field 'needFirst'", NeedTextFirstView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.needText = Utils.findRequiredViewAsType(source, R.id.need_text, "field 'needText'", NeedTextView.class);
    target.needImages = Utils.findRequiredViewAsType(source, R.id.need_images, "field 'needImages'", NeedImagesView.class);
    target.linearDetials = Utils.findRequiredViewAsType(source, R.id.linear_detials, "field 'linearDetials'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.buttonTop = Utils.findRequiredViewAsType(source, R.id.button_top, "field 'buttonTop'", RectLineButton.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'buttonNext'", RectTextView.class);
    target.linearRefrush = Utils.findRequiredViewAsType(source, R.id.linear_refrush, "field 'linearRefrush'", LinearLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.needAnswer = Utils.findRequiredViewAsType(source, R.id.need_answer, "field 'needAnswer'", NeedTestAnswerView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These null fields are what the activity's null checks look for: event or Handler callbacks
    // that run after unbind find null views and return early.
    target.imageBg = null;
    target.button = null;
    target.needPregress = null;
    target.needFirst = null;
    target.frame = null;
    target.linear = null;
    target.needText = null;
    target.needImages = null;
    target.linearDetials = null;
    target.line = null;
    target.scrollView = null;
    target.buttonTop = null;
    target.tvTop = null;
    target.tvA = null;
    target.buttonNext = null;
    target.linearRefrush = null;
    target.linearBottom = null;
    target.needAnswer = null;
    target.tvAnswerNum = null;
    target.content = null;
    target.imageBack = null;
    target.tvTitle = null;
    target.imageShare = null;
    target.pbLoading = null;

    // Dropping target stops this binder from keeping the activity reachable.
    this.target = null;
  }
}
