/*
 * Finds the ImageView with id img in a VPicsAdapterAdapter row and stores it in the holder's _Img
 * field. unbind nulls that field and the holder reference, and it throws if called a second time.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class VPicsAdapterAdapter$VHolder_ViewBinding<T extends VPicsAdapterAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VPicsAdapterAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target._Img = Utils.findRequiredViewAsType(source, R.id.img, "field '_Img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Img = null;

    this.target = null;
  }
}
