/*
 * Connects a BillingRecordsJieAdapter.VHolder to its row view. The constructor looks up the seven
 * TextViews by id and writes them into the holder, and unbind clears those fields. The holder's
 * fields are usable only after the constructor and until unbind. Calling unbind a second time
 * throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class BillingRecordsJieAdapter$VHolder_ViewBinding<T extends BillingRecordsJieAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillingRecordsJieAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent from source or the
    // view is not a TextView; the field description names the culprit in that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUndo = Utils.findRequiredViewAsType(source, R.id.tv_undo, "field 'tvUndo'", TextView.class);
    target.tvBehavior = Utils.findRequiredViewAsType(source, R.id.tv_behavior, "field 'tvBehavior'", TextView.class);
    target.tvBehaviorRefused = Utils.findRequiredViewAsType(source, R.id.tv_behavior_refused, "field 'tvBehaviorRefused'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check works because target is set to null only at the end, after each holder field has
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvStatus = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvUndo = null;
    target.tvBehavior = null;
    target.tvBehaviorRefused = null;

    this.target = null;
  }
}
