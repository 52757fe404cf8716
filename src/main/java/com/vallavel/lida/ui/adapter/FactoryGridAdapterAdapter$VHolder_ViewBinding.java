/*
 * Binds the image and text views of a grid item to FactoryGridAdapterAdapter.VHolder. unbind
 * clears both fields and the held target, and throws if it is called a second time.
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

public class FactoryGridAdapterAdapter$VHolder_ViewBinding<T extends FactoryGridAdapterAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FactoryGridAdapterAdapter$VHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming _Imageview if the layout lacks imageview or that view is
    // not an ImageView.
    target._Imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field '_Imageview'", ImageView.class);
    target._Textvew1 = Utils.findRequiredViewAsType(source, R.id.textvew1, "field '_Textvew1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._Imageview = null;
    target._Textvew1 = null;

    this.target = null;
  }
}
