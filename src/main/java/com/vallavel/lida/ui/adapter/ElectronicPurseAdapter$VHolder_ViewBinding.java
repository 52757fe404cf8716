/*
 * Connects the six view fields of an ElectronicPurseAdapter.VHolder to their views in a purse row
 * and clears them on unbind. header must be an ElectronicPurseChooseTimeView, and the other five
 * must be TextViews. unbind nulls all six and drops the holder, so a second call throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ElectronicPurseChooseTimeView;

public class ElectronicPurseAdapter$VHolder_ViewBinding<T extends ElectronicPurseAdapter.VHolder> implements Unbinder {
  protected T target;

  @android.support.annotation.UiThread
  public ElectronicPurseAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // header is the custom month header view. Its id must be present, or construction throws.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ElectronicPurseChooseTimeView.class);
    // img_status must be a TextView, because the adapter writes both text and a background to it.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyHite = Utils.findRequiredViewAsType(source, R.id.tv_money_hite, "field 'tvMoneyHite'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, so unbind refuses to run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.tvTime1 = null;
    target.tvMoney = null;
    target.tvMoneyHite = null;

    this.target = null;
  }
}
