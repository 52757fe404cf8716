/*
 * Binds GuidFourFragment's button and body layout from its inflated view and clears them again on
 * unbind; unbinding twice throws.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectLineButton;

public class GuidFourFragment_ViewBinding<T extends GuidFourFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuidFourFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here at bind time instead of later at first
    // use.
    target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", RectLineButton.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnEnter = null;
    target.layBody = null;

    // Dropping the target makes any later unbind call hit the check above.
    this.target = null;
  }
}
