/*
 * Looks up the image, special-badge image and title views of a GoodsNewAdapter holder by id and
 * stores them in its fields. unbind() clears them and the stored target, and a second call throws
 * IllegalStateException.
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

public class GoodsNewAdapter$VHolder_ViewBinding<T extends GoodsNewAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsNewAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no such id or the view is of the wrong type.
    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
    target._ImgSpecial = Utils.findRequiredViewAsType(source, R.id.img_special, "field '_ImgSpecial'", ImageView.class);
    target._TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field '_TvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Img = null;
    target._ImgSpecial = null;
    target._TvTitle = null;

    this.target = null;
  }
}
