/*
 * Butter Knife binding for NewDietFragment: it finds iRecyclerView in the source view, stores it
 * in the field of the same name, and clears it on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class NewDietFragment_ViewBinding<T extends NewDietFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewDietFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife throws if the view is missing or is not an IRecyclerView, and addHeader depends
    // on this field.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;

    this.target = null;
  }
}
