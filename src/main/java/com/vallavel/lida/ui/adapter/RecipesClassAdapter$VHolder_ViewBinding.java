/*
 * Looks up the single tv text view of a RecipesClassAdapter VHolder under source and stores it in
 * the holder; unbind nulls it and target, and a second unbind throws IllegalStateException.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class RecipesClassAdapter$VHolder_ViewBinding<T extends RecipesClassAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecipesClassAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookup: a layout lacking tv fails at construction.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    this.target = null;
  }
}
