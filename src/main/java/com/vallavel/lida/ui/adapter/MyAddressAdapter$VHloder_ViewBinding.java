/*
 * Wires the seven view fields of an address-list row holder to views in its row layout, and clears
 * them again on unbind. The constructor looks up each view by id with
 * Utils.findRequiredViewAsType. That call throws if the id is absent or the view has another type.
 * unbind nulls the same fields and then drops the target.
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

public class MyAddressAdapter$VHloder_ViewBinding<T extends MyAddressAdapter.VHloder> implements Unbinder {
  protected T target;

  @UiThread
  public MyAddressAdapter$VHloder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the view cannot be found or cast.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvMo = Utils.findRequiredViewAsType(source, R.id.tv_mo, "field 'tvMo'", TextView.class);
    target.llBian = Utils.findRequiredViewAsType(source, R.id.ll_bian, "field 'llBian'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled only on the last line, so a second unbind reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivCheck = null;
    target.tvMo = null;
    target.llBian = null;
    target.llDelete = null;

    this.target = null;
  }
}
