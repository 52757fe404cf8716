/*
 * Binds the views of a TrainColumMoreAdapter.VHolder row into the holder's fields and releases
 * them again. The constructor looks up each view by ID in source and assigns it to the matching
 * field. unbind clears those fields and the stored target, so it can run only once per binding.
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

public class TrainColumMoreAdapter$VHolder_ViewBinding<T extends TrainColumMoreAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrainColumMoreAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the ID is missing from source or the
    // view is not of the given class. The quoted field name goes into that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imageRead = Utils.findRequiredViewAsType(source, R.id.image_read, "field 'imageRead'", ImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.imageColect = Utils.findRequiredViewAsType(source, R.id.image_colect, "field 'imageColect'", ImageView.class);
    target.tvColect = Utils.findRequiredViewAsType(source, R.id.tv_colect, "field 'tvColect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.image = null;
    target.tvContent = null;
    target.imageRead = null;
    target.tvReadCount = null;
    target.imageLike = null;
    target.tvLikeCount = null;
    target.imageColect = null;
    target.tvColect = null;

    this.target = null;
  }
}
