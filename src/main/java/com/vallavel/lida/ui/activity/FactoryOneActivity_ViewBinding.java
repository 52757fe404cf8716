/*
 * Connects all 13 of FactoryOneActivity's @BindView fields to the views in its layout, and
 * releases them again. The constructor looks up each id in source with
 * Utils.findRequiredViewAsType, which fails with an exception naming the field when a view is
 * missing or has another type. unbind sets the same fields back to null and drops the activity
 * reference.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class FactoryOneActivity_ViewBinding<T extends FactoryOneActivity> implements Unbinder {
  /**
   * Activity whose fields are bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public FactoryOneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must resolve to the stated class, because the value is assigned straight to the
    // typed field.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'", com.vallavel.lida.ui.widget.CloudGoodsView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.flTextview = Utils.findRequiredViewAsType(source, R.id.fl_textview, "field 'flTextview'", TextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.llCoin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'llCoin'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.buttonStep = Utils.findRequiredViewAsType(source, R.id.button_step, "field 'buttonStep'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llBottomGray = Utils.findRequiredViewAsType(source, R.id.ll_bottom_gray, "field 'llBottomGray'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.cloudGoods = null;
    target.layBody = null;
    target.flTextview = null;
    target.framelayout = null;
    target.tvCoin = null;
    target.llCoin = null;
    target.tvMoney = null;
    target.buttonStep = null;
    target.llBottom = null;
    target.scrollView = null;
    target.llBottomGray = null;

    // Dropping the reference means the binding no longer holds the activity.
    this.target = null;
  }
}
