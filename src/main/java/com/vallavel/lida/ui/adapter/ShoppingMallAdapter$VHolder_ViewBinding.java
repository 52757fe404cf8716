/*
 * Links a ShoppingMallAdapter.VHolder to its item views. The constructor looks up iv_img,
 * tv_title, tv_xian and tv_yuan in source, checks that each is present and of the expected type,
 * and stores it in the matching holder field. unbind nulls those four fields and then its own
 * target reference.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectImageView;

public class ShoppingMallAdapter$VHolder_ViewBinding<T extends ShoppingMallAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShoppingMallAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RectImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvXian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tvXian'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivImg = null;
    target.tvTitle = null;
    target.tvXian = null;
    target.tvYuan = null;

    this.target = null;
  }
}
