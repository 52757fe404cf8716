/*
 * Binds and releases the three views of a hot-course list fragment: the constructor looks up the
 * recycler, body frame and swipe-refresh layout in the inflated source view and writes them into
 * the target's fields, and unbind sets them back to null.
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
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TrainsCourseHotFragment_ViewBinding<T extends TrainsCourseHotFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrainsCourseHotFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second unbind call throws here; each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
