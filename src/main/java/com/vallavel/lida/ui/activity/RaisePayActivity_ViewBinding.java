/*
 * Butter Knife binding for RaisePayActivity. The constructor finds the title bar and the two image
 * buttons by id and type and stores them in the activity's fields. unbind nulls those fields and
 * clears the target, so a second call throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class RaisePayActivity_ViewBinding<T extends RaisePayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RaisePayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.btnAlipay = Utils.findRequiredViewAsType(source, R.id.btn_alipay, "field 'btnAlipay'", ImageButton.class);
    target.btnWx = Utils.findRequiredViewAsType(source, R.id.btn_wx, "field 'btnWx'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target.btnAlipay = null;
    target.btnWx = null;

    this.target = null;
  }
}
