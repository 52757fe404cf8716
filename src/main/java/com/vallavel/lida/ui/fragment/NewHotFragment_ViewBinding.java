/*
 * Butter Knife binding for NewHotFragment: it looks up the status bar spacer, the recycler view,
 * the refresh layout and the loading view, assigns them to the fragment, and nulls all four on
 * unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class NewHotFragment_ViewBinding<T extends NewHotFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewHotFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has another type, so adjustStatusBarHeight,
    // addHeader and showHotActivities can use these fields once binding succeeds.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    // The field is bound from the refresh_layout id, while the field itself is named
    // swipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LoadAnimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views after unbind.
    target.tv = null;
    target.iRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.layLoad = null;

    this.target = null;
  }
}
