/*
 * Binds the six views of a message row holder by resource id, and sets them back to null on
 * unbind. The binding keeps the holder as its target until unbind, which can run once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class OrderHistoryAdapter$VHolder_ViewBinding<T extends OrderHistoryAdapter.VHolder>
        implements Unbinder {
  protected T target;

  @UiThread
  public OrderHistoryAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ll is the row container that the adapter makes clickable or not.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.hiddenTv = Utils.findRequiredViewAsType(source, R.id.hidden_tv, "field 'hiddenTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_goto is resolved as an ImageView, so the layout must declare it as one or this lookup
    // throws.
    target.tvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'tvGoto'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.displaytextview = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'displaytextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.hiddenTv = null;
    target.tvTitle = null;
    target.tvGoto = null;
    target.tvTime = null;
    target.displaytextview = null;

    // Nulling target marks this binding as spent.
    this.target = null;
  }
}
