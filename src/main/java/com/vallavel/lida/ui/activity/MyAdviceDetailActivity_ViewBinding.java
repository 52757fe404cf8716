/*
 * Connects the seven views of a MyAdviceDetailActivity to their ids under source when it is
 * constructed, and nulls the same seven fields on unbind. Each lookup goes through
 * findRequiredViewAsType, which throws if a view is missing or not of the declared type, so the
 * detail layout must contain all seven ids.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

import eightbitlab.com.blurview.BlurView;

public class MyAdviceDetailActivity_ViewBinding<T extends MyAdviceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAdviceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.rectAgree = Utils.findRequiredViewAsType(source, R.id.rect_agree, "field 'rectAgree'", RectButton.class);
    target.rectUnagree = Utils.findRequiredViewAsType(source, R.id.rect_unagree, "field 'rectUnagree'", RectButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.linHihed = Utils.findRequiredViewAsType(source, R.id.lin_hihed, "field 'linHihed'", LinearLayout.class);
    // The assignments are independent of each other, so their order here does not matter even
    // though it differs from the activity's field order.
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once: it clears target at the end, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iRecyclerView = null;
    target.rectAgree = null;
    target.rectUnagree = null;
    target.refreshLayout = null;
    target.linHihed = null;
    target.blurView = null;

    this.target = null;
  }
}
