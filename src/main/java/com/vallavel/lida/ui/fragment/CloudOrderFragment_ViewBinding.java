/*
 * Looks up CloudOrderFragment's back image by id under the root view, failing with the field name
 * if it is absent or not an ImageView. unbind clears it once and throws IllegalStateException on
 * any later call.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class CloudOrderFragment_ViewBinding<T extends CloudOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CloudOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imageback = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageback'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageback = null;
  }
}
