/*
 * Connects PraisePersonListAdapter.VHolder's avatar and name fields to the views with matching ids
 * in one inflated row, and nulls both on unbind. ButterKnife.bind in the holder constructor
 * creates it with (target, source).
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class PraisePersonListAdapter$VHolder_ViewBinding<T extends PraisePersonListAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PraisePersonListAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the quoted field if either id is missing from source
    // or has another view type.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageAvatar = null;
    target.tvName = null;

    this.target = null;
  }
}
