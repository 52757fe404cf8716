/*
 * Binds the MineIntegraView and count TextView of a MineWeekFragment by id, throwing from the
 * Utils lookup if either is missing or of another class. unbind nulls both fields.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MineIntegraView;

public class MineWeekFragment_ViewBinding<T extends MineWeekFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineWeekFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", MineIntegraView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mine = null;
    target.tvCount = null;

    this.target = null;
  }
}
