/*
 * Binds fourteen views of ArticleAndCommentDetialActivity's layout onto its fields and clears them
 * on unbind. The constructor resolves each id under source and throws if one is missing or has
 * another class. unbind nulls the same fields and then target, so a second call throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ArticleBottomCommentsView;
import com.vallavel.lida.ui.widget.NewArticleBottomView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ArticleAndCommentDetialActivity_ViewBinding<T extends ArticleAndCommentDetialActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleAndCommentDetialActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Several field names differ from their ids: atticlesComments comes from comments, imgBack
    // from tv_img_back, and imgTypeBack from img_back_a. flVideo is the TextView under tv_video,
    // while fl_video is the FrameLayout under fl_video. A renamed id must be changed here as well
    // as in the layout.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    // refreshLayout is a support SwipeRefreshLayout bound separately from the IRecyclerView above,
    // so the layout must declare both ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.atticlesComments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'atticlesComments'", ArticleBottomCommentsView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'flVideo'", TextView.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.articleBottomView = Utils.findRequiredViewAsType(source, R.id.article_bottom_view, "field 'articleBottomView'", NewArticleBottomView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    // bar is looked up as a FrameLayout and lineL as the library's LineView; declaring either id
    // with another view class in the layout fails binding.
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
    target.lineL = Utils.findRequiredViewAsType(source, R.id.line_l, "field 'lineL'", LineView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.tv_img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.baseshare = Utils.findRequiredViewAsType(source, R.id.baseshare, "field 'baseshare'", ImageView.class);
    target.imgTypeBack = Utils.findRequiredViewAsType(source, R.id.img_back_a, "field 'imgTypeBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field set in the constructor. A view added there needs a matching line here, or
    // the activity keeps a reference to it after unbinding.
    target.iRecyclerView = null;
    target.refreshLayout = null;
    target.atticlesComments = null;
    target.tvBg = null;
    target.flVideo = null;
    target.fl_video = null;
    target.articleBottomView = null;
    target.tvDefault = null;
    target.bar = null;
    target.lineL = null;
    target.imgBack = null;
    target.tvTitleName = null;
    target.baseshare = null;
    target.imgTypeBack = null;

    this.target = null;
  }
}
