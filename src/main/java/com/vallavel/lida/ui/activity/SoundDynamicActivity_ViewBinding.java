/*
 * Binds SoundDynamicActivity's view fields to its layout and clears them again. The constructor
 * looks up each layout id in the source view as the field's expected type and assigns it to the
 * target. unbind sets those fields to null and drops the target, so it can run only once per
 * binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class SoundDynamicActivity_ViewBinding<T extends SoundDynamicActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public SoundDynamicActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each field receives the result of Utils.findRequiredViewAsType for its layout id and expected type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ciTime = Utils.findRequiredViewAsType(source, R.id.ci_time, "field 'ciTime'", TextView.class);
    target.linearDelete = Utils.findRequiredViewAsType(source, R.id.linear_delete, "field 'linearDelete'", LinearLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.linearPlay = Utils.findRequiredViewAsType(source, R.id.linear_play, "field 'linearPlay'", LinearLayout.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    target.linearComplete = Utils.findRequiredViewAsType(source, R.id.linear_complete, "field 'linearComplete'", LinearLayout.class);
    target.soundclicktv = Utils.findRequiredViewAsType(source, R.id.soundclick_tv, "field 'soundclicktv'", TextView.class);
    target.auditiontv = Utils.findRequiredViewAsType(source, R.id.audition_tv, "field 'auditiontv'", TextView.class);
    target.sudtionLinear = Utils.findRequiredViewAsType(source, R.id.sudtion_linear, "field 'sudtionLinear'", LinearLayout.class);
    target.sudtionTime = Utils.findRequiredViewAsType(source, R.id.sudtion_time, "field 'sudtionTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The same fields the constructor assigned are set to null, so the activity no longer refers
    // to its views.
    target.titleBar = null;
    target.ciTime = null;
    target.linearDelete = null;
    target.ivPlay = null;
    target.linearPlay = null;
    target.ivComplete = null;
    target.linearComplete = null;
    target.soundclicktv = null;
    target.auditiontv = null;
    target.sudtionLinear = null;
    target.sudtionTime = null;

    // Clearing target here is what makes any later unbind call throw.
    this.target = null;
  }
}
