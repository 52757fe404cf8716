/*
 * Connects an agent-join row's avatar image, phone icon and phone text view to the holder. unbind
 * nulls the three fields and then the target, so repeating it fails. Lookups throw on a missing or
 * wrongly typed view.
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

public class AgentJoinAdapter$VHolder_ViewBinding<T extends AgentJoinAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AgentJoinAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup names its field in the exception message when the view is missing or is
    // not the expected class.
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvator = null;
    target.ivPhone = null;
    target.tvPhone = null;

    this.target = null;
  }
}
