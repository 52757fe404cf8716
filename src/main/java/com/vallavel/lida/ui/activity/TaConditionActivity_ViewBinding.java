/*
 * Binds the nine views of the other-user posts screen to a TaConditionActivity and releases them.
 * The constructor fills each field from the source view by id; unbind nulls those fields and then
 * the target, so it may be called only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TaConditionActivity_ViewBinding<T extends TaConditionActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the main thread; every lookup throws IllegalStateException when its id is missing or
   * its view has another class, so all nine ids must exist in the layout.
   */
  @UiThread
  public TaConditionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.line = null;
    target.tvTitleName = null;
    target.bar = null;
    target.imgBack = null;
    target.tv = null;
    target.llBottom = null;

    // Dropping the target marks this binding as used.
    this.target = null;
  }
}
