/*
 * Butter Knife binding for TrainCourseCommentActivity. The constructor assigns the five required
 * views from the layout to the activity's fields, and unbind clears them once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class TrainCourseCommentActivity_ViewBinding<T extends TrainCourseCommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainCourseCommentActivity_ViewBinding(T target, View source) {
    this.target = target;
    // A missing view, or one of another type, fails the binding with an exception naming the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.exitView = Utils.findRequiredViewAsType(source, R.id.exit_view, "field 'exitView'", RectButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target last makes any later unbind call throw instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.exitView = null;

    this.target = null;
  }
}
