/*
 * Binds the single country-name TextView of a ChooseCountryAdapter.VHolder from its item view and
 * clears it on unbind. The constructor throws if tv_country_name is missing or is not a TextView,
 * and a second unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class ChooseCountryAdapter$VHolder_ViewBinding<T extends ChooseCountryAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCountryAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCountryName = null;

    this.target = null;
  }
}
