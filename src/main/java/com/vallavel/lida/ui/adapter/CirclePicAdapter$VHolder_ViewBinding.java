/*
 * Binds and releases the single image view of a CirclePicAdapter.VHolder. The constructor stores
 * the holder and fills its _Img field from the item view. unbind clears both the holder and the
 * field.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class CirclePicAdapter$VHolder_ViewBinding<T extends CirclePicAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CirclePicAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._Img = null;
  }
}
