/*
 * Binds the seven views of a cancel-application row to the fields of
 * CancelApplicationAdapter.VHolder, and clears them again. The constructor has to run first.
 * unbind may run only once per binding, because it drops its target reference.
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
import com.tellelia.widget.shapview.RectButton;

public class CancelApplicationAdapter$VHolder_ViewBinding<T extends CancelApplicationAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CancelApplicationAdapter$VHolder_ViewBinding(T target, View source) {
    // Kept so that unbind reaches the same holder. A null value later marks the binding as
    // cleared.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, and the
    // quoted field name goes into the message.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    target.rectAgree = Utils.findRequiredViewAsType(source, R.id.rect_agree, "field 'rectAgree'", RectButton.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgStatus = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvWhy = null;
    target.rectAgree = null;
    target.tvRefuse = null;

    this.target = null;
  }
}
