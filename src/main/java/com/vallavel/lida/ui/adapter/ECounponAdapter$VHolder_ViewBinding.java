/*
 * Connects the five view fields of an ECounponAdapter.VHolder to their views in a coupon row.
 * unbind nulls them and drops the holder. The constructor must succeed for all five ids, and
 * unbind may run only once.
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

public class ECounponAdapter$VHolder_ViewBinding<T extends ECounponAdapter.VHolder> implements Unbinder {
  protected T target;

  @android.support.annotation.UiThread
  public ECounponAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // tvMoneyFlag is bound and cleared here, but the adapter's bind step does not set it.
    target.tvMoneyFlag = Utils.findRequiredViewAsType(source, R.id.tv_money_flag, "field 'tvMoneyFlag'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    // The view bound to tvShare must be an ImageView. A TextView with this id would make the
    // lookup throw.
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", ImageView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoneyFlag = null;
    target.tvMoney = null;
    target.tvCouponNum = null;
    target.tvShare = null;
    target.tvFlag = null;

    this.target = null;
  }
}
