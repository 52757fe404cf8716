/*
 * Connects the two views of an account row to the fields of its holder and later clears them. The
 * constructor looks both views up in the row's view. unbind then nulls the fields and its own
 * reference, so it can succeed only once per binding.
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

public class AccountAdapter$VHolder_ViewBinding<T extends AccountAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AccountAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class, so a mismatched layout fails here rather than later on use.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccount = null;
    target.ivClose = null;

    this.target = null;
  }
}
