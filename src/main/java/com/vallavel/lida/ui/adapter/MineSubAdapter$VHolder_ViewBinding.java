/*
 * Finds the column view in a sub-list row by id and stores it in the holder's cloumn field, then
 * clears that field on unbind. A second unbind throws, because the holder reference is already
 * null by then.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.IndexHeaderColumnView;

public class MineSubAdapter$VHolder_ViewBinding<T extends MineSubAdapter.VHolder> implements Unbinder {
  protected T holder;

  @UiThread
  public MineSubAdapter$VHolder_ViewBinding(T holder, View source) {
    this.holder = holder;

    // Throws, quoting the field name, if the id is missing or the view is not an
    // IndexHeaderColumnView.
    holder.cloumn = Utils.findRequiredViewAsType(source,  R.id.cloumn, "field 'cloumn'", IndexHeaderColumnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.cloumn = null;

    this.holder = null;
  }
}
