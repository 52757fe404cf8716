/*
 * Binds the one MyAdviceOneView field of the advice-detail row holder by id, throwing if it is
 * absent or of another type. unbind nulls that field and the target, so a second call throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MyAdviceOneView;

public class MyAdviceDetailAdapter$VHolder_ViewBinding<T extends MyAdviceDetailAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyAdviceDetailAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.myReply = Utils.findRequiredViewAsType(source, R.id.my_reply, "field 'myReply'", MyAdviceOneView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myReply = null;

    this.target = null;
  }
}
