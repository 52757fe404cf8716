/*
 * Looks up each of PlantReturnActivity's views by id in the given root view and stores it in the
 * matching field when constructed; unbind sets those fields back to null. findRequiredViewAsType
 * fails if a view is missing or has the wrong type, and the name string it receives is used in
 * that failure message.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;

/**
 * Holds the target only between construction and unbind, and the null target marks bindings as
 * cleared.
 */
public class PlantReturnActivity_ViewBinding<T extends PlantReturnActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlantReturnActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.lTrackingCompare = Utils.findRequiredViewAsType(source, R.id.l_tracking_compare, "field 'lTrackingCompare'", LineView.class);
    target.lTrackingNumber = Utils.findRequiredViewAsType(source, R.id.l_tracking_number, "field 'lTrackingNumber'", LineView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.rbSubmit = Utils.findRequiredViewAsType(source, R.id.rb_submit, "field 'rbSubmit'", RectButton.class);
    // l_code, the amount entry row, is bound as a LineView, the same type as the tracking rows.
    target.l_code = Utils.findRequiredViewAsType(source, R.id.l_code, "field 'l_code'", LineView.class);
    target.ivFee1 = Utils.findRequiredViewAsType(source, R.id.iv_fee1, "field 'ivFee1'", ImageView.class);
    target.ivFee2 = Utils.findRequiredViewAsType(source, R.id.iv_fee2, "field 'ivFee2'", ImageView.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvAdress = null;
    target.tvPhone = null;
    target.lTrackingCompare = null;
    target.lTrackingNumber = null;
    target.etReason = null;
    target.rbSubmit = null;
    target.l_code = null;
    target.ivFee1 = null;
    target.ivFee2 = null;
    target.llFee = null;
    target.tvDel = null;

    // Clears the reference so the activity can be collected and a repeated unbind is detected.
    this.target = null;
  }
}
