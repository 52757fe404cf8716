/*
 * Connects the ten view fields of an order-list row holder to the matching child views of a row
 * layout, and later clears them. The constructor looks up each id in the source view with
 * ButterKnife's Utils.findRequiredViewAsType, which raises an error instead of returning null when
 * a view is missing. unbind nulls every field and then the stored target. Calls must run in order:
 * construct once, unbind once; a second unbind throws.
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
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectLineButton;

public class MineOrderAdapter$VHolder_ViewBinding<T extends MineOrderAdapter.VHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after unbind, and that null is what
   * marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public MineOrderAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent from the source
    // view or has another type.
    target.circleAvator = Utils.findRequiredViewAsType(source, R.id.circle_avator, "field 'circleAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.rectDelate = Utils.findRequiredViewAsType(source, R.id.rect_delate, "field 'rectDelate'", RectLineButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated calls fail here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleAvator = null;
    target.tvName = null;
    target.tvLogistics = null;
    target.layTop = null;
    target.orderOne = null;
    target.layGoods = null;
    target.tvTime = null;
    target.tvSummary = null;
    target.line = null;
    target.rectDelate = null;

    // Clearing the target last keeps the guard above valid for any later call.
    this.target = null;
  }
}
