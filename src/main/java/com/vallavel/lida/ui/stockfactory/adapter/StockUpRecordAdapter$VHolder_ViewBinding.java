/*
 * Assigns the money, time and status text views of a StockUpRecordAdapter.VHolder from a row view
 * and clears them again on unbind. Each lookup throws if its id is missing or the view is not a
 * TextView. unbind throws if the binding is already cleared; otherwise it nulls the three fields
 * and the stored holder.
 */
package com.vallavel.lida.ui.stockfactory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class StockUpRecordAdapter$VHolder_ViewBinding<T extends StockUpRecordAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StockUpRecordAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvTime = null;
    target.tvStatus = null;

    this.target = null;
  }
}
