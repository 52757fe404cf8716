/*
 * Attaches the seven views of a recharge-record VHolder, including the month header block and a
 * CircleImageView icon, by looking each id up under source and storing it in the holder's fields;
 * unbind reverses this by nulling every field and then target.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class RechargeRecordingAdapter$VHolder_ViewBinding<T extends RechargeRecordingAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeRecordingAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // laySelect, tvSelectTime and tvSelectMoney form the header block that
    // RechargeRecordingAdapter shows or hides per row; they are required like the rest, even when
    // hidden.
    target.laySelect = Utils.findRequiredViewAsType(source, R.id.lay_select, "field 'laySelect'", LinearLayout.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.tvSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tvSelectMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.laySelect = null;
    target.tvSelectTime = null;
    target.tvSelectMoney = null;
    target.tvTitle = null;
    target.iv = null;
    target.tvTime = null;
    target.tvMoney = null;

    this.target = null;
  }
}
