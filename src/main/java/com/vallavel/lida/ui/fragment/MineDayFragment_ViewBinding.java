/*
 * Looks up the MineIntegraView and the count TextView of a MineDayFragment by id and writes them
 * into its fields. unbind clears both fields and the target.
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

public class MineDayFragment_ViewBinding<T extends MineDayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineDayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout lacks the id or the view there has another type.
    target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", MineIntegraView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mine = null;
    target.tvCount = null;

    this.target = null;
  }
}
