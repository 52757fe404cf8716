/*
 * Finds the single tv_theme TextView of a GoodsSkuViewHolder by id and stores it in tvTheme.
 * unbind() sets it and the target to null, and throws if called again.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class GoodsSkuAdapter$GoodsSkuViewHolder_ViewBinding<T extends GoodsSkuAdapter.GoodsSkuViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsSkuAdapter$GoodsSkuViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no tv_theme or the view is not a TextView.
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTheme = null;

    this.target = null;
  }
}
