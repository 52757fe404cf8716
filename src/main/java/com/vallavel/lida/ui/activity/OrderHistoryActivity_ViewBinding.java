/*
 * Connects OrderHistoryActivity's three view fields to views under a given root view, and routes
 * clicks on the two order rows to onViewClicked with the clicked view. The two clickable views are
 * kept in fields so unbind can remove their listeners. unbind nulls the target's fields, detaches
 * the listeners and clears the target, and a second call throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class OrderHistoryActivity_ViewBinding<T extends OrderHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this row's listener.
   */
  private View factoryOrderView;

  private View muxiOrderView;

  @UiThread
  public OrderHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.rl_factory_order, "field 'rlFactoryOrder' and method 'onViewClicked'");
    target.rlFactoryOrder = Utils.castView(view, R.id.rl_factory_order, "field 'rlFactoryOrder'", RelativeLayout.class);
    factoryOrderView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_muxi_order, "field 'rlMuxiOrder' and method 'onViewClicked'");
    target.rlMuxiOrder = Utils.castView(view, R.id.rl_muxi_order, "field 'rlMuxiOrder'", RelativeLayout.class);
    muxiOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rlFactoryOrder = null;
    target.rlMuxiOrder = null;

    // Listeners are removed before the view references are dropped, so the rows no longer call
    // into the activity.
    factoryOrderView.setOnClickListener(null);
    factoryOrderView = null;
    muxiOrderView.setOnClickListener(null);
    muxiOrderView = null;

    this.target = null;
  }
}
