/*
 * Binds the five views of WebNeedActivity's layout into its fields by id and clears them again on
 * unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.WebviewErrorView;
import com.tellelia.widget.TitleBar;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class WebNeedActivity_ViewBinding<T extends WebNeedActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType throws if the id is absent from source or the view has another
   * type, so the layout must contain all five.
   */
  @UiThread
  public WebNeedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.wvjbWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'wvjbWebView'", WVJBWebView.class);
    target.webviewError = Utils.findRequiredViewAsType(source, R.id.webview_error, "field 'webviewError'", WebviewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.progressBar = null;
    target.wvjbWebView = null;
    target.webviewError = null;

    // Dropping target lets the activity be released and marks the bindings as cleared.
    this.target = null;
  }
}
