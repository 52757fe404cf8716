/*
 * Butter Knife binding for TrainColumMoresActivity. The constructor copies each required view from
 * the inflated layout into the activity's matching field, and unbind nulls those fields so the
 * activity no longer holds the views. Each binding works once: after unbind, a second call is
 * refused.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class TrainColumMoresActivity_ViewBinding<T extends TrainColumMoresActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainColumMoresActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.rectSub = Utils.findRequiredViewAsType(source, R.id.rect_sub, "field 'rectSub'", RectButton.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", BaseImageView.class);
    target.imgBackVisi = Utils.findRequiredViewAsType(source, R.id.img_back_visi, "field 'imgBackVisi'", BaseImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.refreshLayout = null;
    target.iRecyclerView = null;
    target.rectSub = null;
    target.line = null;
    target.tvTitleName = null;
    target.bar = null;
    target.imgBack = null;
    target.imgBackVisi = null;

    this.target = null;
  }
}
