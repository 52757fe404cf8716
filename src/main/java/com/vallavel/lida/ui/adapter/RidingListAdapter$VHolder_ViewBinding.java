/*
 * Links the two material views of an article row to RidingListAdapter.VHolder and clears them on
 * unbind.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.MaterialTypeOneView;
import com.vallavel.lida.ui.widget.MaterialTypeTwoView;

public class RidingListAdapter$VHolder_ViewBinding<T extends RidingListAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RidingListAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The two lookups require custom view types; a view of another class at type_one or type_two
    // makes them throw IllegalStateException.
    target.typeOne = Utils.findRequiredViewAsType(source, R.id.type_one, "field 'typeOne'", MaterialTypeOneView.class);
    target.typeTwo = Utils.findRequiredViewAsType(source, R.id.type_two, "field 'typeTwo'", MaterialTypeTwoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind throws if called again after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeOne = null;
    target.typeTwo = null;

    this.target = null;
  }
}
