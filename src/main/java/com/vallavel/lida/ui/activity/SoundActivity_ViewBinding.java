/*
 * Connects SoundActivity's eight view fields to the views with matching ids in a root view and
 * later releases them. Each lookup uses Utils.findRequiredViewAsType, which throws if the id is
 * missing or the view has another type. The layout must therefore provide all eight views before
 * the activity's listeners can use them. unbind nulls every field and then the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class SoundActivity_ViewBinding<T extends SoundActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SoundActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvtime'", TextView.class);
    target.ivdismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivdismiss'", ImageView.class);
    target.laybody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'laybody'", LinearLayout.class);
    target.hidelin = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelin'", LinearLayout.class);
    target.buttonstart = Utils.findRequiredViewAsType(source, R.id.button_voicestart, "field 'buttonstart'", Button.class);
    target.tvsound = Utils.findRequiredViewAsType(source, R.id.tv_sound, "field 'tvsound'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.button_voicestop1, "field 'complete'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.button_voicestop2, "field 'cancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is treated as an error instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvtime = null;
    target.ivdismiss = null;
    target.laybody = null;
    target.hidelin = null;
    target.buttonstart = null;
    target.tvsound = null;
    target.complete = null;
    target.cancel = null;

    // Clearing the target keeps this binder from holding the activity once the views are released.
    this.target = null;
  }
}
