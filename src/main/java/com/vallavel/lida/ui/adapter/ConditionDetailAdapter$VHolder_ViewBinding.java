/*
 * Finds the avatar, name, time and content views of a comment row and assigns them to the holder's
 * fields. unbind sets them back to null, clears the holder reference and throws if called again.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class ConditionDetailAdapter$VHolder_ViewBinding<T extends ConditionDetailAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionDetailAdapter$VHolder_ViewBinding(T target, View source) {
    // Kept so unbind can clear the same holder; null afterwards means the binding is released.
    this.target = target;

    // Throws if the id is missing from source or the view is not the requested class, and names
    // the field in the message.
    target.imageAvtor = Utils.findRequiredViewAsType(source, R.id.image_avtor, "field 'imageAvtor'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind lands here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageAvtor = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;

    this.target = null;
  }
}
