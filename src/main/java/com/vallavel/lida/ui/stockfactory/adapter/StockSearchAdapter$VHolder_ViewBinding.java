/*
 * Connects each view field of a StockSearchAdapter.VHolder to its view in a row layout and later
 * clears them again. The constructor looks up twelve views by resource id in the given source view
 * and writes them straight into the holder's package-visible fields; unbind reverses this and
 * drops the holder reference. Construction has to come before unbind, and unbind can succeed only
 * once.
 */
package com.vallavel.lida.ui.stockfactory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OrderGoodsView;

/**
 * Works for any VHolder subtype and keeps the holder only until unbind runs.
 */
public class StockSearchAdapter$VHolder_ViewBinding<T extends StockSearchAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StockSearchAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // there is not of the given class, so a layout lacking any of these twelve views cannot be
    // bound.
    target.tvBinahao = Utils.findRequiredViewAsType(source, R.id.tv_binahao, "field 'tvBinahao'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.llAfter = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'llAfter'", LinearLayout.class);
    target.imgAvatarTo = Utils.findRequiredViewAsType(source, R.id.img_avatar_to, "field 'imgAvatarTo'", ImageView.class);
    target.tvNameTo = Utils.findRequiredViewAsType(source, R.id.tv_name_to, "field 'tvNameTo'", TextView.class);
    target.tvCountTo = Utils.findRequiredViewAsType(source, R.id.tv_count_to, "field 'tvCountTo'", TextView.class);
    target.tvPriceTo = Utils.findRequiredViewAsType(source, R.id.tv_price_to, "field 'tvPriceTo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBinahao = null;
    target.tvName = null;
    target.orderOne = null;
    target.layGoods = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvSummary = null;
    target.llAfter = null;
    target.imgAvatarTo = null;
    target.tvNameTo = null;
    target.tvCountTo = null;
    target.tvPriceTo = null;

    // Nulling the reference is what the check above relies on to tell that this binding has been
    // cleared.
    this.target = null;
  }
}
