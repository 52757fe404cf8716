/*
 * Binds the single image view of a picture row holder and clears it on unbind.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class PicAdapter$VHolder_ViewBinding<T extends PicAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PicAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.pic is missing from source or is not an ImageView.
    target._Pic = Utils.findRequiredViewAsType(source, R.id.pic, "field '_Pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Pic = null;

    this.target = null;
  }
}
