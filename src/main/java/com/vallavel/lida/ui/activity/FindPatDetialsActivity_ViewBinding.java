/*
 * Connects the activity's annotated view fields to views found in a given root, and clears them
 * again on unbind. The constructor looks up each view by id and checks its type, storing it
 * straight into the target's field; unbind nulls the same fields and then the target itself, so a
 * second call throws instead of running twice. The binder is generic over the activity type so
 * subclasses reuse it.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.vallavel.lida.ui.jzvd.JZVideoPlayerStandard;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.shapview.CircleImageView;

public class FindPatDetialsActivity_ViewBinding<T extends FindPatDetialsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public FindPatDetialsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.hihed = Utils.findRequiredViewAsType(source, R.id.hihed, "field 'hihed'", LinearLayout.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment, "field 'layComment'", LinearLayout.class);
    target.layLike = Utils.findRequiredViewAsType(source, R.id.lay_like, "field 'layLike'", LinearLayout.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", LinearLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    target.layShow = Utils.findRequiredViewAsType(source, R.id.lay_show, "field 'layShow'", LinearLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.laySend = Utils.findRequiredViewAsType(source, R.id.lay_send, "field 'laySend'", FrameLayout.class);
    target.rect = Utils.findRequiredViewAsType(source, R.id.rect, "field 'rect'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", BaseImageView.class);
    target.flBottomHide = Utils.findRequiredViewAsType(source, R.id.fl_bottom_hide, "field 'flBottomHide'", FrameLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.myListyview = Utils.findRequiredViewAsType(source, R.id.my_listyview, "field 'myListyview'", ListView.class);
    target.tvContentTo = Utils.findRequiredViewAsType(source, R.id.tv_content_to, "field 'tvContentTo'", TextView.class);
    target.tvSendTo = Utils.findRequiredViewAsType(source, R.id.tv_send_to, "field 'tvSendTo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound view keeps the activity from holding the old hierarchy after unbind.
    target.tvTitle = null;
    target.tvCommentNum = null;
    target.imgLike = null;
    target.hihed = null;
    target.tvLikeNum = null;
    target.tvShareNum = null;
    target.imgBack = null;
    target.imgAvator = null;
    target.tvName = null;
    target.layBody = null;
    target.layComment = null;
    target.layLike = null;
    target.layShare = null;
    target.videoplayer = null;
    target.layShow = null;
    target.editContent = null;
    target.tvSend = null;
    target.laySend = null;
    target.rect = null;
    target.imgRight = null;
    target.flBottomHide = null;
    target.tvCount = null;
    target.imgClose = null;
    target.myListyview = null;
    target.tvContentTo = null;
    target.tvSendTo = null;

    // Cleared last, so a later unbind call reaches the guard above and throws.
    this.target = null;
  }
}
