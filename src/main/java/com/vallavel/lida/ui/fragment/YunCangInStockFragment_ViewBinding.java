/*
 * Binds the in-stock fragment's content and loading layouts from the inflated view, and unbind
 * clears them; the fragment toggles both in initThings, in its event handler and in its loading
 * callbacks.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class YunCangInStockFragment_ViewBinding<T extends YunCangInStockFragment> implements Unbinder {
  protected T target;

  @UiThread
  public YunCangInStockFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hideLinear = null;
    target.layLoad = null;

    this.target = null;
  }
}
