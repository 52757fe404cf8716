/*
 * Assigns RechargeRecordDetialsActivity's annotated view fields from the source view and nulls
 * them again on unbind. No click handlers are set, since the activity registers none through
 * annotations.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;

public class RechargeRecordDetialsActivity_ViewBinding<T extends RechargeRecordDetialsActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or mismatched view type throws. The quoted field
   * description in each call is used in that error message.
   */
  @UiThread
  public RechargeRecordDetialsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so the views can be released. Calling it twice throws
   * IllegalStateException because target is cleared at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iv = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvBalance = null;
    target.layBody = null;

    this.target = null;
  }
}
