/*
 * Connects a LogisticsDetailsOneAdapter.VHolder to the views of its row. The constructor looks up
 * three required views by id in the source view and stores them in the holder's fields. Later,
 * unbind nulls those fields and drops the holder.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class LogisticsDetailsOneAdapter$VHolder_ViewBinding<T extends LogisticsDetailsOneAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsDetailsOneAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOne = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvOne = null;
    target.tvTitle = null;

    this.target = null;
  }
}
