/*
 * Binds HotCdFragment's recycler, body layout, refresh layout and loading overlay by id, and nulls
 * them and the target on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class HotCdFragment_ViewBinding<T extends HotCdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotCdFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The recycler must be an IRecyclerView and the overlay a LoadAnimView; any missing or
    // mistyped view throws here, at bind time.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LoadAnimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    // The fragment checks layLoad, refreshLayout and iRecyclerView for null before use, so event
    // callbacks that run after this point skip those views.
    target.layLoad = null;

    this.target = null;
  }
}
