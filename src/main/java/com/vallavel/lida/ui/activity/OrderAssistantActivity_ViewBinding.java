/*
 * Connects OrderAssistantActivity's annotated fields and click handlers to views found under a
 * given root view. The constructor looks up each id, casts it to the field's type and assigns it
 * to the target. Three of the views also get click listeners that forward to the activity's
 * onViewClicked overloads, and those three views are kept in fields so unbind can detach them.
 * unbind clears the target's view fields and those listeners, and it may run only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RoundImageView;

public class OrderAssistantActivity_ViewBinding<T extends OrderAssistantActivity> implements Unbinder {
  /**
   * Activity that receives the views. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Views that carry listeners are kept only so unbind can remove those listeners.
   */
  private View cashVouchersView;

  private View cloudStoreView;

  private View muxiShopView;

  @UiThread
  public OrderAssistantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent or has the wrong type, so a layout mismatch
    // fails here at binding time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_cash_vouchers, "field 'llCashVouchers' and method 'onViewClicked'");
    target.llCashVouchers = Utils.castView(view, R.id.ll_cash_vouchers, "field 'llCashVouchers'", LinearLayout.class);
    cashVouchersView = view;
    // The cash-voucher row calls the no-argument onViewClicked. DebouncingOnClickListener filters
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cloud_store, "field 'tvCloudStore' and method 'onViewClicked'");
    target.tvCloudStore = Utils.castView(view, R.id.tv_cloud_store, "field 'tvCloudStore'", TextView.class);
    cloudStoreView = view;
    // The cloud-store and muxi-shop views pass the clicked view on, so the activity can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_muxi_shop, "field 'tvMuxiShop' and method 'onViewClicked'");
    target.tvMuxiShop = Utils.castView(view, R.id.tv_muxi_shop, "field 'tvMuxiShop'", TextView.class);
    muxiShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llAuthorization = Utils.findRequiredViewAsType(source, R.id.ll_authorization, "field 'llAuthorization'", LinearLayout.class);
    target.scrollAssistant = Utils.findRequiredViewAsType(source, R.id.scroll_assistant, "field 'scrollAssistant'", NestedScrollView.class);
    target.ivCloudStore = Utils.findRequiredViewAsType(source, R.id.iv_cloud_store, "field 'ivCloudStore'", RoundImageView.class);
    target.rlCloudStore = Utils.findRequiredViewAsType(source, R.id.rl_cloud_store, "field 'rlCloudStore'", RelativeLayout.class);
    target.ivCloudDefault = Utils.findRequiredViewAsType(source, R.id.iv_cloud_default, "field 'ivCloudDefault'", ImageView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.ivAvatarDefault = Utils.findRequiredViewAsType(source, R.id.iv_avatar_default, "field 'ivAvatarDefault'", ImageView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCloudName = Utils.findRequiredViewAsType(source, R.id.tv_cloud_name, "field 'tvCloudName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.llCashVouchers = null;
    target.ll = null;
    target.tvCloudStore = null;
    target.ivAvatar = null;
    target.tvMuxiShop = null;
    target.tvName = null;
    target.llAuthorization = null;
    target.scrollAssistant = null;
    target.ivCloudStore = null;
    target.rlCloudStore = null;
    target.ivCloudDefault = null;
    target.rlAvatar = null;
    target.ivAvatarDefault = null;
    target.iRecyclerView = null;
    target.llTitle = null;
    target.tvCloudName = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // handlers that call into the activity.
    cashVouchersView.setOnClickListener(null);
    cashVouchersView = null;
    cloudStoreView.setOnClickListener(null);
    cloudStoreView = null;
    muxiShopView.setOnClickListener(null);
    muxiShopView = null;

    this.target = null;
  }
}
