/*
 * Looks up the single MarketingItemView of an article row into its holder and nulls it on unbind.
 * A second unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MarketingItemView;

public class MarketMoreArticlesAdapter$VHolder_ViewBinding<T extends MarketMoreArticlesAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MarketMoreArticlesAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MarketingItemView, naming field 'market'.
    target.market = Utils.findRequiredViewAsType(source, R.id.market, "field 'market'", MarketingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.market = null;

    this.target = null;
  }
}
