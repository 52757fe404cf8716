/*
 * Connects the ten view fields of a MoveRecordingsFFFragmentAdapter.VHolder to the views of one
 * inflated row and disconnects them again. Each field is looked up by its id and cast to the
 * field's type. unbind sets them all to null and then drops the target, so a binding can be
 * cleared only once.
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
import com.tellelia.widget.shapview.RectLineButton;

/**
 * This class sits in the adapter's package because VHolder declares its view fields without an
 * access modifier.
 */
public class MoveRecordingsFFFragmentAdapter$VHolder_ViewBinding<T extends MoveRecordingsFFFragmentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MoveRecordingsFFFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised if the layout has no view with this id or
    // the view has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", LineView.class);
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsItemView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", LineView.class);
    target.rectCancle = Utils.findRequiredViewAsType(source, R.id.rect_cancel, "field 'rectCancle'", RectLineButton.class);
    target.rectAgree = Utils.findRequiredViewAsType(source, R.id.rect_agree, "field 'rectAgree'", RectLineButton.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target has been cleared throws instead of being ignored.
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

    // Setting the target to null is what makes a later unbind fail the check above.
    this.target = null;
  }
}
