/*
 * Connects PayDetailsActivity's annotated fields to the views of a given root view by id. It
 * routes clicks on the two address panels, the two payment rows and the pay button to the
 * activity's onViewClicked. The constructor fills every field and sets the listeners; unbind later
 * removes the listeners and nulls each field so the activity no longer holds its views. The two
 * must be called in that order, and unbind only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class PayDetailsActivity_ViewBinding<T extends PayDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields keep the clickable views, because unbind has to remove their listeners after
   * the activity's own fields are cleared.
   */
  private View haveAddressView;

  private View noAddressView;

  private View zfbView;

  private View wxView;

  private View payNowView;

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field
   * when the id is absent from source. castView also throws when the view has a different type. A
   * layout missing any of these views therefore fails here rather than later with a null field.
   */
  @UiThread
  public PayDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clickable views are first fetched as a plain View and then cast for the field, so the same
    // object serves both as the field and as the listener's owner.
    view = Utils.findRequiredView(source, R.id.ll_have_address, "field 'llHaveAddress' and method 'onViewClicked'");
    target.llHaveAddress = Utils.castView(view, R.id.ll_have_address, "field 'llHaveAddress'", LinearLayout.class);
    haveAddressView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run past the accepted click. This keeps a quick double tap from calling onViewClicked
    // twice, for example sending two orders from pay now.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onViewClicked'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    noAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvZongcost = Utils.findRequiredViewAsType(source, R.id.tv_zongcost, "field 'tvZongcost'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivZfbChoose = Utils.findRequiredViewAsType(source, R.id.iv_zfb_choose, "field 'ivZfbChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWxChoose = Utils.findRequiredViewAsType(source, R.id.iv_wx_choose, "field 'ivWxChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws, because the first call left target null. Listeners are removed from the
   * saved views so those views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llHaveAddress = null;
    target.llNoAddress = null;
    target.tvTitle = null;
    target.tvNum2 = null;
    target.tvZongcost = null;
    target.tvFreight = null;
    target.recyclerView = null;
    target.ivZfbChoose = null;
    target.llZfb = null;
    target.ivWxChoose = null;
    target.llWx = null;
    target.tvOrderTotal = null;
    target.tvPayNow = null;

    haveAddressView.setOnClickListener(null);
    haveAddressView = null;
    noAddressView.setOnClickListener(null);
    noAddressView = null;
    zfbView.setOnClickListener(null);
    zfbView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;

    this.target = null;
  }
}
