/*
 * Connects PrivilegeRewardAdapter.VHolder's image and two text fields to the views with matching
 * ids in one inflated row, and nulls all three on unbind. ButterKnife.bind in the holder
 * constructor creates it with (target, source), and unbind may run only once.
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

public class PrivilegeRewardAdapter$VHolder_ViewBinding<T extends PrivilegeRewardAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PrivilegeRewardAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an IllegalStateException naming the quoted field.
    target.imageIv1 = Utils.findRequiredViewAsType(source, R.id.image_iv1, "field 'imageIv1'", ImageView.class);
    target.textTv1 = Utils.findRequiredViewAsType(source, R.id.text_tv1, "field 'textTv1'", TextView.class);
    target.textFood1 = Utils.findRequiredViewAsType(source, R.id.text_food1, "field 'textFood1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIv1 = null;
    target.textTv1 = null;
    target.textFood1 = null;

    this.target = null;
  }
}
