/*
 * Connects CloudAfterSalesFragment's three annotated view fields to views found by id under the
 * given root view, and later clears them again. The constructor fails with the quoted field name
 * if a view is missing or has the wrong type. unbind may run only once: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DeliverGoodsView;

public class CloudAfterSalesFragment_ViewBinding<T extends CloudAfterSalesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CloudAfterSalesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    target.includePrompt = Utils.findRequiredView(source, R.id.include_prompt, "field 'includePrompt'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.conditionHeaderView = null;
    target.includePrompt = null;
  }
}
