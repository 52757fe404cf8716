/*
 * Generated binding for the second search-result holder. It stores the type_two
 * MaterialTypeTwoView in the holder and clears it on unbind().
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MaterialTypeTwoView;

public class SearchArticlesResultAdapter$VHolder2_ViewBinding<T extends SearchArticlesResultAdapter.VHolder2> implements Unbinder {
  protected T target;

  @UiThread
  public SearchArticlesResultAdapter$VHolder2_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws when type_two is missing or is not a MaterialTypeTwoView.
    target.typeTwo = Utils.findRequiredViewAsType(source, R.id.type_two, "field 'typeTwo'", MaterialTypeTwoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTwo = null;

    this.target = null;
  }
}
