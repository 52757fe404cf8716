/*
 * Wires the twelve child views of a CloudAfterSalesAdapter.VHolder to its fields and clears them
 * again. The constructor looks each one up by id inside the item view and checks its type. So the
 * after-sales item layout must contain every listed id with a matching view class. unbind nulls
 * the stored holder and then every field, and a second call throws because the holder is already
 * gone.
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
import com.vallavel.lida.ui.widget.OrderGoodsView;

public class CloudAfterSalesAdapter$VHolder_ViewBinding<T extends CloudAfterSalesAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CloudAfterSalesAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBinahao = Utils.findRequiredViewAsType(source, R.id.tv_binahao, "field 'tvBinahao'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // orderOne is the custom OrderGoodsView, so the view under order_one must be that class or a
    // subclass.
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvTextview = Utils.findRequiredViewAsType(source, R.id.tv_textview, "field 'tvTextview'", TextView.class);
    // The only ImageView here; the adapter loads the goods image into it.
    target.imgAvatarTo = Utils.findRequiredViewAsType(source, R.id.img_avatar_to, "field 'imgAvatarTo'", ImageView.class);
    target.tvNameTo = Utils.findRequiredViewAsType(source, R.id.tv_name_to, "field 'tvNameTo'", TextView.class);
    target.tvCountTo = Utils.findRequiredViewAsType(source, R.id.tv_count_to, "field 'tvCountTo'", TextView.class);
    target.tvPriceTo = Utils.findRequiredViewAsType(source, R.id.tv_price_to, "field 'tvPriceTo'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBinahao = null;
    target.tvName = null;
    target.orderOne = null;
    target.layGoods = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvSummary = null;
    target.tvTextview = null;
    target.imgAvatarTo = null;
    target.tvNameTo = null;
    target.tvCountTo = null;
    target.tvPriceTo = null;
  }
}
