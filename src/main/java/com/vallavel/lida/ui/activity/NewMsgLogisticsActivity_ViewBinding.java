/*
 * Binds the title bar and read button of NewMsgLogisticsActivity by id through ButterKnife's
 * Unbinder contract, throwing when either view is missing or has another type. unbind nulls both
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class NewMsgLogisticsActivity_ViewBinding<T extends NewMsgLogisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewMsgLogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rectRead = Utils.findRequiredViewAsType(source, R.id.rect_read, "field 'rectRead'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rectRead = null;

    this.target = null;
  }
}
