/*
 * Butter Knife binding for ArticlesFeedbackFragment. The constructor looks up three required views
 * in the inflated layout and writes them into the fragment's fields. unbind() nulls those fields
 * and drops the target, so the fragment no longer holds the views. unbind() can succeed only once
 * per binding.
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

public class ArticlesFeedbackFragment_ViewBinding<T extends ArticlesFeedbackFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ArticlesFeedbackFragment_ViewBinding(T target, View source) {
    this.target = target;

    target._IRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field '_IRecyclerView'", IRecyclerView.class);
    target._LayBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field '_LayBody'", FrameLayout.class);
    target._RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field '_RefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._IRecyclerView = null;
    target._LayBody = null;
    target._RefreshLayout = null;

    this.target = null;
  }
}
