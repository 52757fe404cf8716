/*
 * Binds the web screen's progress bar, WebView, title bar and refresh layout from the source view
 * into the activity's fields, each lookup failing if the view is missing or has the wrong type.
 * unbind sets all four fields and the target back to null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class BasicWebActivity_ViewBinding<T extends BasicWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BasicWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._WebProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field '_WebProgress'", ProgressBar.class);
    target._PayWeb = Utils.findRequiredViewAsType(source, R.id.pay_web, "field '_PayWeb'", WebView.class);
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    // The refresh layout is bound too, because configureRefresh and the WebView callbacks use it
    // right after binding.
    target._RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field '_RefreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._WebProgress = null;
    target._PayWeb = null;
    target._TitleBar = null;
    target._RefreshLayout = null;

    this.target = null;
  }
}
