/*
 * Finds the four views AnswersFragment needs in the inflated layout and assigns them to its
 * fields: the IRecyclerView, the exit_view RectButton, the lay_body FrameLayout and the
 * SwipeRefreshLayout. unbind clears all four. findRequiredViewAsType fails if an id is missing or
 * its view has another type, so the layout must contain all four. unbind nulls target, so it may
 * run only once; a second call throws.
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
import com.tellelia.widget.shapview.RectButton;

public class AnswersFragment_ViewBinding<T extends AnswersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AnswersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.exitView = Utils.findRequiredViewAsType(source, R.id.exit_view, "field 'exitView'", RectButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.exitView = null;
    target.layBody = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
