/*
 * Binds the five views of an order list item holder: the nested goods RecyclerView, the state
 * text, two action buttons and the receiver text. The constructor finds each view by id and stores
 * it in the holder, and unbind sets all of them and the target to null. Every lookup is required,
 * so a layout that lacks any of these ids fails while the holder is built.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class AllOrderAdapter$VHolder_ViewBinding<T extends AllOrderAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AllOrderAdapter$VHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvShou = Utils.findRequiredViewAsType(view, R.id.tv_shou, "field 'tvShou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvState = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.tvShou = null;

    this.target = null;
  }
}
