/*
 * Binds the six views of a comment row to FindCommentListAdapter.VHolder and clears them on
 * unbind. Each lookup is by id under the source view. unbind nulls all six fields and drops the
 * holder reference, so one binding can be cleared only once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class FindCommentListAdapter$VHolder_ViewBinding<T extends FindCommentListAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindCommentListAdapter$VHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming imgAvator when img_avator is missing or is not a
    // CircleImageView; the other lookups behave the same way.
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvDetials = Utils.findRequiredViewAsType(source, R.id.tv_detials, "field 'tvDetials'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching here after an earlier unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvator = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvLikeCount = null;
    target.imgLike = null;
    target.tvDetials = null;

    this.target = null;
  }
}
