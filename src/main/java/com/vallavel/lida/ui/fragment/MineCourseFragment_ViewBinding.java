/*
 * Fills the list, body frame and refresh-layout fields of a MineCourseFragment from a view by id.
 * unbind sets those three fields back to null and drops the target.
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

public class MineCourseFragment_ViewBinding<T extends MineCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id makes the lookup throw rather than leave the field null.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
