/*
 * Connects the name and value text views of a client row to its holder's fields, and nulls them
 * again on unbind. The constructor must run first, and unbind succeeds only once, because it
 * clears its own target.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class AddClientAdapter$VHolder_ViewBinding<T extends AddClientAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddClientAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This guard turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvValue = null;

    this.target = null;
  }
}
