/*
 * Connects a CloudReCordCancelFragmentAdapter.VHolder's eight fields to views found by id in its
 * row, and clears them on unbind. Every lookup is required and type-checked. So the row layout
 * must contain each id with a view of the declared class. Once unbind has run, the holder
 * reference is null and any further call throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OrderGoodsView;

public class CloudReCordCancelFragmentAdapter$VHolder_ViewBinding<T extends CloudReCordCancelFragmentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CloudReCordCancelFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBinahao = Utils.findRequiredViewAsType(source, R.id.tv_binahao, "field 'tvBinahao'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    // Looked up as a TextView; the adapter writes a sized price string into it.
    target.ivFactoryPrice = Utils.findRequiredViewAsType(source, R.id.iv_factory_price, "field 'ivFactoryPrice'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the check above rejects any later unbind.
    this.target = null;

    target.tvBinahao = null;
    target.tvName = null;
    target.orderOne = null;
    target.layGoods = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvSummary = null;
    target.ivFactoryPrice = null;
  }
}
