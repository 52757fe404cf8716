/*
 * Binds the two views of an agent menu item holder: the constructor finds the icon and title views
 * by id in the item view and stores them in the holder's fields, and unbind sets both fields and
 * the target to null so the holder no longer refers to them.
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

public class AgentMenuAdapter$VHolder_ViewBinding<T extends AgentMenuAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AgentMenuAdapter$VHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.ivEssentialServices = Utils.findRequiredViewAsType(view, R.id.iv_essential_services, "field 'ivEssentialServices'", ImageView.class);
    target.tvEssentialServices = Utils.findRequiredViewAsType(view, R.id.tv_essential_services, "field 'tvEssentialServices'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second unbind throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivEssentialServices = null;
    target.tvEssentialServices = null;

    this.target = null;
  }
}
