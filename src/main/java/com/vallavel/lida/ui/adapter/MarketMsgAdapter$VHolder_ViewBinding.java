/*
 * Fills the four row views of a market message holder from the root view: status icon, title, time
 * and content. unbind sets them to null again. After unbind the target is null, so the binder
 * cannot be reused, and a second call throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class MarketMsgAdapter$VHolder_ViewBinding<T extends MarketMsgAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MarketMsgAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different class, naming the field
    // in the message.
    target.igStatus = Utils.findRequiredViewAsType(source, R.id.ig_status, "field 'igStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.igStatus = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;

    // Dropping the target is what makes a later unbind call fail the guard.
    this.target = null;
  }
}
