/*
 * Fills the talk activity's bound view fields from a layout and clears them again on unbind.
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
import com.vallavel.lida.ui.widget.HeaderTalkDetail;
import com.vallavel.lida.ui.widget.TalkDetailBottomBar;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TalkDetailActivity_ViewBinding<T extends TalkDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Looks up each required view by id under source and casts it to the field's type. A missing id
   * or wrong type fails with an exception naming the quoted field. headerView is not set here,
   * because the activity creates it itself in addHeader.
   */
  @UiThread
  public TalkDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._ImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field '_ImgLeft'", BaseImageView.class);
    target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field '_TvTitle'", TextView.class);
    target._LayTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field '_LayTitle'", FrameLayout.class);
    target._BottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field '_BottomBar'", TalkDetailBottomBar.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", HeaderTalkDetail.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds the views. A second call finds target
   * already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._ImgLeft = null;
    target._TvTitle = null;
    target._LayTitle = null;
    target._BottomBar = null;
    target.headLayout = null;
    target.iRecyclerView = null;
    target.layBody = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
