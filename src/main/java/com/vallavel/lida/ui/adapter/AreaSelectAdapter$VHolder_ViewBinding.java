/*
 * Butter Knife binding for the area-selection row holder. The constructor finds the view with id
 * tv_name, checks that it is a TextView and stores it in _TvTitle. unbind clears it, and only
 * once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class AreaSelectAdapter$VHolder_ViewBinding<T extends AreaSelectAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AreaSelectAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field '_TvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TvTitle = null;

    this.target = null;
  }
}
