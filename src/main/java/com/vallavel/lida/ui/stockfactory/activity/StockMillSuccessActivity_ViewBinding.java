/*
 * Connects the activity's view fields to views found under a given root by their ids, and clears
 * them again. The constructor looks up all eleven ids with findRequiredViewAsType, which raises an
 * error naming the field when a view is missing or has the wrong type. unbind nulls the same
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OpenMessageNoticeView;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;

public class StockMillSuccessActivity_ViewBinding<T extends StockMillSuccessActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public StockMillSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llLooklog = Utils.findRequiredViewAsType(source, R.id.ll_looklog, "field 'llLooklog'", LinearLayout.class);
    target.rebutNotice = Utils.findRequiredViewAsType(source, R.id.rebut_notice, "field 'rebutNotice'", RectButton.class);
    target.imageAvator = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvZBalance = Utils.findRequiredViewAsType(source, R.id.tv_z_balance, "field 'tvZBalance'", TextView.class);
    target.llZBalance = Utils.findRequiredViewAsType(source, R.id.ll_z_balance, "field 'llZBalance'", LinearLayout.class);
    target.openMessage = Utils.findRequiredViewAsType(source, R.id.open_message, "field 'openMessage'", OpenMessageNoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ll = null;
    target.llLooklog = null;
    target.rebutNotice = null;
    target.imageAvator = null;
    target.tvName = null;
    target.tvLook = null;
    target.tvBalance = null;
    target.tvZBalance = null;
    target.llZBalance = null;
    target.openMessage = null;

    // Clearing the reference last is what makes the guard above trip on any later call.
    this.target = null;
  }
}
