/*
 * Binds and releases the city name TextView of a CityHeaderAdapterAdapter.VHolder, looking it up
 * by R.id.tv_city. unbind clears the stored holder first, so a repeated unbind throws instead of
 * running twice.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class CityHeaderAdapterAdapter$VHolder_ViewBinding<T extends CityHeaderAdapterAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityHeaderAdapterAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row layout lacks tv_city or that view is not a TextView.
    target._TvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field '_TvCity'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._TvCity = null;
  }
}
