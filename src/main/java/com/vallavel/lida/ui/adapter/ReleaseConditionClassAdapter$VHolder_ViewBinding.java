/*
 * Links the title, check-mark image and container layout of a condition-category row to
 * ReleaseConditionClassAdapter.VHolder and clears them on unbind.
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

public class ReleaseConditionClassAdapter$VHolder_ViewBinding<T extends ReleaseConditionClassAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseConditionClassAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageChoose = Utils.findRequiredViewAsType(source, R.id.image_choose, "field 'imageChoose'", ImageView.class);
    // The view with id linear is stored in the field linearLayout. The message string names the
    // field, not the id, so errors point to the holder member.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imageChoose = null;
    target.linearLayout = null;

    this.target = null;
  }
}
