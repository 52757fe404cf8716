/*
 * Binds the view fields of a NeedHotAdapter.VHolder to the children of an inflated item view, and
 * clears them again on unbind. The constructor looks up seventeen views by id, each of which must
 * exist with the given type, and assigns them straight into the holder's package-private fields.
 * unbind nulls the same fields and drops the target. ButterKnife.bind in VHolder's constructor
 * finds this class by the holder's binary class name plus _ViewBinding, so this name must match
 * the holder's.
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

public class NeedHotAdapter$VHolder_ViewBinding<T extends NeedHotAdapter.VHolder> implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null here is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public NeedHotAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the string names the field in that error. Fields assigned before the failure stay set
    // and later ones stay null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imageRead = Utils.findRequiredViewAsType(source, R.id.image_read, "field 'imageRead'", ImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'layMain'", LinearLayout.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.imageReadTwo = Utils.findRequiredViewAsType(source, R.id.image_read_two, "field 'imageReadTwo'", ImageView.class);
    target.tvReadCountTwo = Utils.findRequiredViewAsType(source, R.id.tv_read_count_two, "field 'tvReadCountTwo'", TextView.class);
    target.imageLikeTwo = Utils.findRequiredViewAsType(source, R.id.image_like_two, "field 'imageLikeTwo'", ImageView.class);
    target.tvLikeCountTwo = Utils.findRequiredViewAsType(source, R.id.tv_like_count_two, "field 'tvLikeCountTwo'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
    target.imgAvatarTwo = Utils.findRequiredViewAsType(source, R.id.img_avatar_two, "field 'imgAvatarTwo'", ImageView.class);
    target.layMainTwo = Utils.findRequiredViewAsType(source, R.id.lay_main_two, "field 'layMainTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one nulled this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is nulled here so the holder stops referencing its
    // views; a field added to the holder needs a line in both places.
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
    target.rlItem = null;
    target.imgAvatarTwo = null;
    target.layMainTwo = null;

    this.target = null;
  }
}
