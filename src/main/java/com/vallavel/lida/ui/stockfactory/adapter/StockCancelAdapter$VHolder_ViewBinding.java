/*
 * Connects the fourteen view fields of StockCancelAdapter.VHolder to the row layout and releases
 * them. The constructor finds each id under the row's root view and casts it, failing with
 * ButterKnife's error when a view is absent or of the wrong class. VHolder reaches this class
 * through ButterKnife.bind and swallows that error, which can leave fields null. unbind sets all
 * fields back to null and then drops the target, so calling it twice throws.
 */
package com.vallavel.lida.ui.stockfactory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectButton;

public class StockCancelAdapter$VHolder_ViewBinding<T extends StockCancelAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StockCancelAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The adapter fills tvName through tvWhy, plus the two buttons, only for rows of type 2. It
    // fills tvTitleMe, tvTimeMe and tvBoxMe only for the other rows.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    target.rectAgree = Utils.findRequiredViewAsType(source, R.id.rect_agree, "field 'rectAgree'", RectButton.class);
    // Despite the tv prefix, tv_refuse must be a RectButton in the layout, or the typed lookup
    // fails.
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", RectButton.class);
    target.tvMoneyHite = Utils.findRequiredViewAsType(source, R.id.tv_money_hite, "field 'tvMoneyHite'", TextView.class);
    // rl_one and rl_two are the two alternative row blocks; the adapter shows exactly one of them
    // per item.
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.imgStatusMe = Utils.findRequiredViewAsType(source, R.id.img_status_me, "field 'imgStatusMe'", ImageView.class);
    target.tvTitleMe = Utils.findRequiredViewAsType(source, R.id.tv_title_me, "field 'tvTitleMe'", TextView.class);
    target.tvTimeMe = Utils.findRequiredViewAsType(source, R.id.tv_time_me, "field 'tvTimeMe'", TextView.class);
    target.tvBoxMe = Utils.findRequiredViewAsType(source, R.id.tv_box_me, "field 'tvBoxMe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgStatus = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvWhy = null;
    target.rectAgree = null;
    target.tvRefuse = null;
    target.tvMoneyHite = null;
    target.rlOne = null;
    target.rlTwo = null;
    target.imgStatusMe = null;
    target.tvTitleMe = null;
    target.tvTimeMe = null;
    target.tvBoxMe = null;

    this.target = null;
  }
}
