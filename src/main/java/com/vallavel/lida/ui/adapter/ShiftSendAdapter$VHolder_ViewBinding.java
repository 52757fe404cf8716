/*
 * Binds the ten view fields of a ShiftSendAdapter row holder to views found in the inflated row,
 * and clears them on unbind. The constructor assigns every field before the holder uses it. A
 * second unbind call throws, because the first one drops the target reference.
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
import com.vallavel.lida.ui.widget.OrderGoodsItemView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.RectButton;

/**
 * Bounded by ShiftSendAdapter.VHolder, so it can serve that holder and any subclass of it.
 */
public class ShiftSendAdapter$VHolder_ViewBinding<T extends ShiftSendAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShiftSendAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds the view by id in source and throws with the quoted field description if it
    // is missing or of another class; later fields then stay unassigned.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", LineView.class);
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsItemView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", LineView.class);
    target.rectCancle = Utils.findRequiredViewAsType(source, R.id.rect_cancel, "field 'rectCancle'", RectButton.class);
    target.rectAgree = Utils.findRequiredViewAsType(source, R.id.rect_agree, "field 'rectAgree'", RectButton.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check on a local copy turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvLogistics = null;
    target.layTop = null;
    target.lineOne = null;
    target.orderOne = null;
    target.layGoods = null;
    target.lineTwo = null;
    target.rectCancle = null;
    target.rectAgree = null;
    target.tvAddTime = null;

    // Dropping the target marks the binding as cleared for the check above.
    this.target = null;
  }
}
