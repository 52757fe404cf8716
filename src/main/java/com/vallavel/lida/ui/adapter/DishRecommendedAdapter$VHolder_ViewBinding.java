/*
 * Connects each view field of a DishRecommendedAdapter.VHolder to its view in a recipe row, and
 * later clears those fields. The constructor looks up every id in the source view and stores the
 * result on the holder. unbind nulls the same nine fields and drops the holder, so each binding
 * can be cleared once.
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
import com.tellelia.widget.baseview.BaseImageView;

public class DishRecommendedAdapter$VHolder_ViewBinding<T extends DishRecommendedAdapter.VHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks this binding as
   * cleared.
   */
  protected T target;

  @android.support.annotation.UiThread
  public DishRecommendedAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view found is not of the given class. The
    // quoted text names the field in that error, so the row layout must contain all nine ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvfromname = Utils.findRequiredViewAsType(source, R.id.tv_from_name, "field 'tvfromname'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", BaseImageView.class);
    target.rectImg = Utils.findRequiredViewAsType(source, R.id.rect_img, "field 'rectImg'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvNumone = Utils.findRequiredViewAsType(source, R.id.tv_numone, "field 'tvNumone'", TextView.class);
    target.tvNumtwo = Utils.findRequiredViewAsType(source, R.id.tv_numtwo, "field 'tvNumtwo'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds a null target and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvfromname = null;
    target.imgRight = null;
    target.rectImg = null;
    target.tvRead = null;
    target.tvNumone = null;
    target.tvNumtwo = null;
    target.ivLike = null;
    target.llZan = null;

    this.target = null;
  }
}
