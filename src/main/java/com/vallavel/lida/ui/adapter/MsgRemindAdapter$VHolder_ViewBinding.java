/*
 * Attaches the two text views of MsgRemindAdapter.VHolder to the row's tv_msg_operate and
 * tv_msg_content children, and clears them in unbind. unbind throws if called a second time,
 * because target is nulled at the end of the first call.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class MsgRemindAdapter$VHolder_ViewBinding<T extends MsgRemindAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MsgRemindAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing under source.
    target.tvMsgOperate = Utils.findRequiredViewAsType(source, R.id.tv_msg_operate, "field 'tvMsgOperate'", TextView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgOperate = null;
    target.tvMsgContent = null;

    this.target = null;
  }
}
