/*
 * Binds and releases the activity's view fields. The constructor finds each id in the given root
 * view and assigns it to the matching field of the target. findRequiredViewAsType fails when an id
 * is missing or of another type. unbind sets those fields and the target to null, so the activity
 * must not touch its views afterwards, and a second unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.MarketingView;
import com.vallavel.lida.ui.widget.cloudGoodsClassView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineTextView;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;

/**
 * T is bounded by CloudShipmentsActivity so the package-private fields can be assigned directly;
 * this works only because both classes share a package.
 */
public class CloudShipmentsActivity_ViewBinding<T extends CloudShipmentsActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. The quoted field name in each call is used in the error message
   * when a view is missing.
   */
  @UiThread
  public CloudShipmentsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'layout'", LinearLayout.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.lName = Utils.findRequiredViewAsType(source, R.id.l_name, "field 'lName'", LineView.class);
    target.kehuView = Utils.findRequiredViewAsType(source, R.id.kehu, "field 'kehuView'", MarketingView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.lPhoneNumber = Utils.findRequiredViewAsType(source, R.id.l_phone_number, "field 'lPhoneNumber'", LineView.class);
    target.lAddress = Utils.findRequiredViewAsType(source, R.id.l_address, "field 'lAddress'", LineView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.lCourier = Utils.findRequiredViewAsType(source, R.id.l_courier, "field 'lCourier'", LineTextView.class);
    target.lSendName = Utils.findRequiredViewAsType(source, R.id.l_send_name, "field 'lSendName'", LineView.class);
    target.lPhone = Utils.findRequiredViewAsType(source, R.id.l_phone, "field 'lPhone'", LineView.class);
    target.lCode = Utils.findRequiredViewAsType(source, R.id.l_code, "field 'lCode'", LineView.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.btnSubmmit = Utils.findRequiredViewAsType(source, R.id.btn_submmit, "field 'btnSubmmit'", RectButton.class);
    target.cloudGoodsClass = Utils.findRequiredViewAsType(source, R.id.cloud_goods_class, "field 'cloudGoodsClass'", cloudGoodsClassView.class);
    target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'", CloudGoodsView.class);
    target.hidelinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hidelinear'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Afterwards, null checks in the activity such as kehuView and cloudGoods skip their work.
    target.titleBar = null;
    target.scroll = null;
    target.scrollView = null;
    target.layout = null;
    target.tvDismiss = null;
    target.lName = null;
    target.kehuView = null;
    target.tvBg = null;
    target.lPhoneNumber = null;
    target.lAddress = null;
    target.edtAddress = null;
    target.lCourier = null;
    target.lSendName = null;
    target.lPhone = null;
    target.lCode = null;
    target.layData = null;
    target.layLoad = null;
    target.btnSubmmit = null;
    target.cloudGoodsClass = null;
    target.cloudGoods = null;
    target.hidelinear = null;

    this.target = null;
  }
}
