/*
 * Fills and clears the sixteen view fields of a MineCollectArticlesAdapter.VHolder. The fields
 * form two parallel sets, one unsuffixed and one ending in Two, each with a title, time,
 * thumbnail, read and like icons and counts inside its own LinearLayout. The constructor looks up
 * every view by ID under the source view and casts it to its field's type. unbind nulls the same
 * sixteen fields and then the target reference.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class MineCollectArticlesAdapter$VHolder_ViewBinding<T extends MineCollectArticlesAdapter.VHolder> implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards.
   */
  protected T target;

  @UiThread
  public MineCollectArticlesAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing ID or a view of another type throws here, with the quoted field name in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field \'imgAvatar\'", ImageView.class);
    target.imageRead = Utils.findRequiredViewAsType(source, R.id.image_read, "field \'imageRead\'", ImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field \'tvReadCount\'", TextView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field \'imageLike\'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field \'tvLikeCount\'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field \'layMain\'", LinearLayout.class);
    // The Two set is looked up under the same source, so one item view carries both variants at
    // once; the adapter chooses between them only through visibility.
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field \'tvTitleTwo\'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field \'tvTimeTwo\'", TextView.class);
    target.imageReadTwo = Utils.findRequiredViewAsType(source, R.id.image_read_two, "field \'imageReadTwo\'", ImageView.class);
    target.tvReadCountTwo = Utils.findRequiredViewAsType(source, R.id.tv_read_count_two, "field \'tvReadCountTwo\'", TextView.class);
    target.imageLikeTwo = Utils.findRequiredViewAsType(source, R.id.image_like_two, "field \'imageLikeTwo\'", ImageView.class);
    target.tvLikeCountTwo = Utils.findRequiredViewAsType(source, R.id.tv_like_count_two, "field \'tvLikeCountTwo\'", TextView.class);
    target.imgAvatarTwo = Utils.findRequiredViewAsType(source, R.id.img_avatar_two, "field \'imgAvatarTwo\'", ImageView.class);
    target.layMainTwo = Utils.findRequiredViewAsType(source, R.id.lay_main_two, "field \'layMainTwo\'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgAvatar = null;
    target.imageRead = null;
    target.tvReadCount = null;
    target.imageLike = null;
    target.tvLikeCount = null;
    target.tvTime = null;
    target.layMain = null;
    target.tvTitleTwo = null;
    target.tvTimeTwo = null;
    target.imageReadTwo = null;
    target.tvReadCountTwo = null;
    target.imageLikeTwo = null;
    target.tvLikeCountTwo = null;
    target.imgAvatarTwo = null;
    target.layMainTwo = null;

    this.target = null;
  }
}
