/*
 * Fills the eight view fields of a FindRecommendedAdapter.VHolder from its row view and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor creates it, and unbind may be
 * called at most once per instance.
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
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.shapview.CircleImageView;

public class FindRecommendedAdapter$VHolder_ViewBinding<T extends FindRecommendedAdapter.VHolder> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public FindRecommendedAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // imgRight is requested as BaseImageView and imgAvator as CircleImageView. The row must use
    // those view classes for these ids, or the lookup throws IllegalStateException naming the
    // field.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", BaseImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivFeatured = Utils.findRequiredViewAsType(source, R.id.iv_featured, "field 'ivFeatured'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.imgRight = null;
    target.tvTitle = null;
    target.imgAvator = null;
    target.tvName = null;
    target.imgLike = null;
    target.tvLike = null;
    target.ivFeatured = null;

    this.target = null;
  }
}
