/*
 * ButterKnife binding that looks up SoundRecorderActivity's eleven bound views by id in the given
 * root view and assigns them to its fields. unbind sets the same fields back to null and detaches
 * the binding.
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

public class SoundRecorderActivity_ViewBinding<T extends SoundRecorderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SoundRecorderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ciTime = Utils.findRequiredViewAsType(source, R.id.ci_time, "field 'ciTime'", TextView.class);
    target.linearDelete = Utils.findRequiredViewAsType(source, R.id.linear_delete, "field 'linearDelete'", LinearLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.linearPlay = Utils.findRequiredViewAsType(source, R.id.linear_play, "field 'linearPlay'", LinearLayout.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    target.linearComplete = Utils.findRequiredViewAsType(source, R.id.linear_complete, "field 'linearComplete'", LinearLayout.class);
    target.sudtionLinear = Utils.findRequiredViewAsType(source, R.id.sudtion_linear, "field 'sudtionLinear'", LinearLayout.class);
    target.sudtionTime = Utils.findRequiredViewAsType(source, R.id.sudtion_time, "field 'sudtionTime'", TextView.class);
    target.soundclicktv = Utils.findRequiredViewAsType(source, R.id.soundclick_tv, "field 'soundclicktv'", TextView.class);
    target.auditiontv = Utils.findRequiredViewAsType(source, R.id.audition_tv, "field 'auditiontv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping references to the views after unbind.
    target.titleBar = null;
    target.ciTime = null;
    target.linearDelete = null;
    target.ivPlay = null;
    target.linearPlay = null;
    target.ivComplete = null;
    target.linearComplete = null;
    target.sudtionLinear = null;
    target.sudtionTime = null;
    target.soundclicktv = null;
    target.auditiontv = null;

    this.target = null;
  }
}
