/*
 * Connects the eight view fields of StockRecordFAdapter.VHolder to the stock_cloud_record row and
 * releases them. The constructor finds and casts each view by id, and ButterKnife's required
 * lookup throws when a view is missing or has the wrong type; VHolder's bind call catches that.
 * unbind nulls all fields and the target, and a second call throws IllegalStateException.
 */
package com.vallavel.lida.ui.stockfactory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OrderGoodsView;

public class StockRecordFAdapter$VHolder_ViewBinding<T extends StockRecordFAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StockRecordFAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBinahao = Utils.findRequiredViewAsType(source, R.id.tv_binahao, "field 'tvBinahao'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // order_one must be an OrderGoodsView, the custom view the adapter passes each order's
    // goods_list to.
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.llListTop = Utils.findRequiredViewAsType(source, R.id.ll_list_top, "field 'llListTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBinahao = null;
    target.tvName = null;
    target.orderOne = null;
    target.layGoods = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvSummary = null;
    target.llListTop = null;

    this.target = null;
  }
}
