/*
 * Generated view binding for the search-article row holder. It finds the title text view and the
 * linear layout in the row and clears both on unbind().
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class SearchArticlesAdapter$VHolder_ViewBinding<T extends SearchArticlesAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchArticlesAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if tv_title or linear is absent or of another type. The quoted text only
    // labels that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.linear = null;

    this.target = null;
  }
}
