/*
 * Binding class that ButterKnife uses when TaFindPatAdapter's row holder calls ButterKnife.bind.
 * The constructor resolves the photo, delete button, title, avatar, name and featured badge by id
 * into the holder, and unbind sets them back to null.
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

public class TaFindPatAdapter$VHolder_ViewBinding<T extends TaFindPatAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TaFindPatAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given type, and the
    // message names the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", BaseImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivFeatured = Utils.findRequiredViewAsType(source, R.id.iv_featured, "field 'ivFeatured'", ImageView.class);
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
    target.ivFeatured = null;

    // Dropping the target makes any later unbind call throw.
    this.target = null;
  }
}
