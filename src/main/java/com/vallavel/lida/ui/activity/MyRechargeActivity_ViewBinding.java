/*
 * Butter Knife binding for MyRechargeActivity: the constructor looks up the four required views by
 * id and assigns them to the activity's fields, and unbind sets those fields back to null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.WechatTopUp;
import com.vallavel.lida.ui.widget.WechatWithdrawal;
import com.tellelia.widget.TitleBar;

public class MyRechargeActivity_ViewBinding<T extends MyRechargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyRechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.topUp = Utils.findRequiredViewAsType(source, R.id.top_up, "field 'topUp'", WechatTopUp.class);
    target.withdrawal = Utils.findRequiredViewAsType(source, R.id.withdrawal, "field 'withdrawal'", WechatWithdrawal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.titleBar = null;
    target.topUp = null;
    target.withdrawal = null;

    this.target = null;
  }
}
