/*
 * Connects the three text fields of a row holder to the views with the matching ids in source, and
 * nulls them on unbind. Each lookup fails if its id is missing, and unbind throws if it has
 * already run, because the target is then null.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class MyIntegralAdapter$VHolder_ViewBinding<T extends MyIntegralAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyIntegralAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvTime = null;
    target.tvChange = null;

    this.target = null;
  }
}
