/*
 * Links each field the fragment marks with BindView to the view with the matching id in the
 * inflated layout, and unbind sets those fields back to null. findRequiredViewAsType throws when a
 * view is missing or has another type. The constructor must run before unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.LoadAnimView;

public class ConditionSquareFragment_ViewBinding<T extends ConditionSquareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionSquareFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LoadAnimView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one made after the target was cleared, fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layData = null;
    target.layLoad = null;
    target.refreshLayout = null;
    target.noData = null;

    this.target = null;
  }
}
