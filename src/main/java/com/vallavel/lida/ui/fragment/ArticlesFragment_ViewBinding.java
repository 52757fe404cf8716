/*
 * Binds ArticlesFragment's four required views, including the linear_nothing layout, from the
 * inflated source into its fields; unbind() clears all four and releases the target. Each lookup
 * throws if the id is missing or the view is of another type, so the fragment's layout must
 * contain all four ids.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ArticlesFragment_ViewBinding<T extends ArticlesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ArticlesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target._IRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field '_IRecyclerView'", IRecyclerView.class);
    target._LayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field '_LayBody'", FrameLayout.class);
    target._RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field '_RefreshLayout'", SwipeRefreshLayout.class);
    target.linearNothing = Utils.findRequiredViewAsType(source, R.id.linear_nothing, "field 'linearNothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against calling unbind twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._IRecyclerView = null;
    target._LayBody = null;
    target._RefreshLayout = null;
    target.linearNothing = null;

    this.target = null;
  }
}
