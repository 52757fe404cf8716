/*
 * Generated binding for the first search-result holder. It stores the type_one MaterialTypeOneView
 * in the holder and clears it on unbind().
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MaterialTypeOneView;

public class SearchArticlesResultAdapter$VHolder_ViewBinding<T extends SearchArticlesResultAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchArticlesResultAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws when type_one is missing or is not a MaterialTypeOneView.
    target.typeOne = Utils.findRequiredViewAsType(source, R.id.type_one, "field 'typeOne'", MaterialTypeOneView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeOne = null;

    this.target = null;
  }
}
