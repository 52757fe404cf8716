/*
 * Binds ApplyAgentTipsDialog's button and close icon from the given root view and sends clicks on
 * either one to the single onViewClicked(View), which tells them apart by view id. Each view is
 * kept in its own field so that unbind can remove exactly those listeners. unbind then clears the
 * target, after which a further call throws IllegalStateException.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectButton;

public class ApplyAgentTipsDialog_ViewBinding<T extends ApplyAgentTipsDialog> implements Unbinder {
  protected T target;

  private View btnSubmmitView;

  private View ivCloseView;

  @UiThread
  public ApplyAgentTipsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submmit, "field 'btnSubmmit' and method 'onViewClicked'");
    target.btnSubmmit = Utils.castView(view, R.id.btn_submmit, "field 'btnSubmmit'", RectButton.class);
    btnSubmmitView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst posts the submit event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSubmmit = null;
    target.ivClose = null;

    // Listeners are removed before the view references are dropped, since the views could not be
    // reached afterwards.
    btnSubmmitView.setOnClickListener(null);
    btnSubmmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
