/*
 * Butter Knife view binding for FactoryTwoActivity. The constructor looks up each bound id inside
 * the given root view and stores the view in the matching field of the target, and unbind later
 * clears those fields. The constructor must run after the layout is inflated and before the
 * activity touches any bound field, since the fields stay null until then.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;

/**
 * T lets the same binding serve FactoryTwoActivity or any subclass of it.
 */
public class FactoryTwoActivity_ViewBinding<T extends FactoryTwoActivity> implements Unbinder {
  /**
   * Kept only so unbind can find the fields to clear; null once unbinding is done.
   */
  protected T target;

  @UiThread
  public FactoryTwoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.llHeadtwo = Utils.findRequiredViewAsType(source, R.id.ll_headtwo, "field 'llHeadtwo'", LinearLayout.class);
    target.llHeadone = Utils.findRequiredViewAsType(source, R.id.ll_headone, "field 'llHeadone'", LinearLayout.class);
    target.buttonStep = Utils.findRequiredViewAsType(source, R.id.button_step, "field 'buttonStep'", Button.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llExpressdelivery = Utils.findRequiredViewAsType(source, R.id.ll_expressdelivery, "field 'llExpressdelivery'", LinearLayout.class);
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", OrderGoodsView.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.tvExpressdelivery = Utils.findRequiredViewAsType(source, R.id.tv_expressdelivery, "field 'tvExpressdelivery'", TextView.class);
    target.edRemarks = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'edRemarks'", EditText.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvKename = Utils.findRequiredViewAsType(source, R.id.tv_kename, "field 'tvKename'", TextView.class);
    target.tvKecode = Utils.findRequiredViewAsType(source, R.id.tv_kecode, "field 'tvKecode'", TextView.class);
    target.tvKephone = Utils.findRequiredViewAsType(source, R.id.tv_kephone, "field 'tvKephone'", TextView.class);
    target.tvKeadress = Utils.findRequiredViewAsType(source, R.id.tv_keadress, "field 'tvKeadress'", TextView.class);
    target.tvExpressfee = Utils.findRequiredViewAsType(source, R.id.tv_expressfee, "field 'tvExpressfee'", TextView.class);
    target.tvPackingfee = Utils.findRequiredViewAsType(source, R.id.tv_packingfee, "field 'tvPackingfee'", TextView.class);
    target.tvSCoin = Utils.findRequiredViewAsType(source, R.id.tv_s_coin, "field 'tvSCoin'", TextView.class);
    target.tvSMoney = Utils.findRequiredViewAsType(source, R.id.tv_s_money, "field 'tvSMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llPacking = Utils.findRequiredViewAsType(source, R.id.ll_packing, "field 'llPacking'", LinearLayout.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LoadAnimView.class);
    target.llBottomOne = Utils.findRequiredViewAsType(source, R.id.ll_bottom_one, "field 'llBottomOne'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.scrollView = null;
    target.llHeadtwo = null;
    target.llHeadone = null;
    target.buttonStep = null;
    target.llTop = null;
    target.llExpressdelivery = null;
    target.orderOne = null;
    target.layGoods = null;
    target.tvExpressdelivery = null;
    target.edRemarks = null;
    target.tvCoin = null;
    target.tvKename = null;
    target.tvKecode = null;
    target.tvKephone = null;
    target.tvKeadress = null;
    target.tvExpressfee = null;
    target.tvPackingfee = null;
    target.tvSCoin = null;
    target.tvSMoney = null;
    target.tvMoney = null;
    target.llPacking = null;
    target.llGift = null;
    target.layLoad = null;
    target.llBottomOne = null;

    this.target = null;
  }
}
