/*
 * Connects the two view fields of a row holder to views looked up by id in the row layout, and
 * clears them again on unbind. Unbind works once per binding: it nulls the target, so a second
 * call throws IllegalStateException.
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

public class MyFenSiAdapter$VHolder_ViewBinding<T extends MyFenSiAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyFenSiAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the id is absent from source.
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
