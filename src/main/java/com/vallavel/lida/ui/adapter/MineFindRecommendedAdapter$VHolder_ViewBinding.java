/*
 * Looks up the seven annotated view fields of MineFindRecommendedAdapter.VHolder by id in the
 * recommendation row layout, casts each to its field type, and clears them on unbind. unbind nulls
 * the fields and then target, so it can run only once after the constructor; a second call throws.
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

public class MineFindRecommendedAdapter$VHolder_ViewBinding<T extends MineFindRecommendedAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineFindRecommendedAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // imgRight is cast to BaseImageView, so the view with id img_right must be that class or a
    // subclass of it, or the lookup throws.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", BaseImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.imgRight = null;
    target.tvTitle = null;
    target.imgAvator = null;
    target.tvName = null;
    target.imgLike = null;
    target.tvLike = null;

    this.target = null;
  }
}
