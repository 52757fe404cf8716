/*
 * ButterKnife binding for DiscoveryVideoActivity. The constructor looks up fifteen views under
 * source and stores each in a field of the activity. unbind nulls all fifteen and then target.
 * Each lookup is required and typed, so a missing id or a view of another class fails when
 * binding, not later when the field is used.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class DiscoveryVideoActivity_ViewBinding<T extends DiscoveryVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoveryVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Field names and ids differ in places, such as mRecyclerView for recycler and
    // swiperefreshLayout for swiperefreshlayout. The description string uses the field name, so a
    // failure points at the Java field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // relative, flBottomHide and laySend are FrameLayouts and hihed is a LinearLayout. The layout
    // must declare views of those classes, or the cast check fails.
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", FrameLayout.class);
    target.swiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshLayout'", SwipeRefreshLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.flBottomHide = Utils.findRequiredViewAsType(source, R.id.fl_bottom_hide, "field 'flBottomHide'", FrameLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.myListyview = Utils.findRequiredViewAsType(source, R.id.my_listyview, "field 'myListyview'", ListView.class);
    target.tvContentTo = Utils.findRequiredViewAsType(source, R.id.tv_content_to, "field 'tvContentTo'", TextView.class);
    target.tvSendTo = Utils.findRequiredViewAsType(source, R.id.tv_send_to, "field 'tvSendTo'", TextView.class);
    target.laySend = Utils.findRequiredViewAsType(source, R.id.lay_send, "field 'laySend'", FrameLayout.class);
    target.hihed = Utils.findRequiredViewAsType(source, R.id.hihed, "field 'hihed'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.relative = null;
    target.swiperefreshLayout = null;
    target.imgSearch = null;
    target.ivShare = null;
    target.flBottomHide = null;
    target.tvCount = null;
    target.imgClose = null;
    target.myListyview = null;
    target.tvContentTo = null;
    target.tvSendTo = null;
    target.laySend = null;
    target.hihed = null;
    target.editContent = null;
    target.tvSend = null;

    this.target = null;
  }
}
