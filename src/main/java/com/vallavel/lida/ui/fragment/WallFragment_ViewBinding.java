/*
 * Binds the wall fragment's single exit button from the inflated view, and unbind clears it;
 * initListeners sets a click listener on this field.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectButton;

public class WallFragment_ViewBinding<T extends WallFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WallFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.exitView = Utils.findRequiredViewAsType(source, R.id.exit_view, "field 'exitView'", RectButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exitView = null;

    this.target = null;
  }
}
