/*
 * Binds the title bar, recycler list, body frame and refresh layout of MineCourseActivity through
 * ButterKnife's Utils helpers. Unbind nulls the same four fields, so the activity no longer holds
 * the views.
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

public class MineCourseActivity_ViewBinding<T extends MineCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException naming the quoted field, so
    // the layout must contain all four ids.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target._IRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field '_IRecyclerView'", IRecyclerView.class);
    target._LayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field '_LayBody'", FrameLayout.class);
    target._RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field '_RefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target._IRecyclerView = null;
    target._LayBody = null;
    target._RefreshLayout = null;

    this.target = null;
  }
}
