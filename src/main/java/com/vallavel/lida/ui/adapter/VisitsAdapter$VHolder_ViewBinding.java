/*
 * Fills the four view fields of a VisitsAdapter.VHolder from its row view by id, and sets them
 * back to null on unbind. All four lookups are required, so a layout lacking line_top, tv_date,
 * img or tv_name throws when the binding is built. A second unbind throws because target is
 * already null.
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
import com.tellelia.widget.LineView;

public class VisitsAdapter$VHolder_ViewBinding<T extends VisitsAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VisitsAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view found under line_top must be a LineView or a subclass of it, or this lookup throws.
    target._LineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field '_LineTop'", LineView.class);
    target._TvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field '_TvDate'", TextView.class);
    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    target._TvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field '_TvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._LineTop = null;
    target._TvDate = null;
    target._Img = null;
    target._TvName = null;

    this.target = null;
  }
}
