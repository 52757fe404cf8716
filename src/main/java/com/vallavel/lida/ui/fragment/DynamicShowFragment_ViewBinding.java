/*
 * Binds the list and refresh views of a DynamicShowFragment by resource id, throwing if either is
 * missing or has the wrong type. The unbind method nulls both fields and then drops the target, so
 * a second call throws.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class DynamicShowFragment_ViewBinding<T extends DynamicShowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicShowFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared after the first unbind, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iRecyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
