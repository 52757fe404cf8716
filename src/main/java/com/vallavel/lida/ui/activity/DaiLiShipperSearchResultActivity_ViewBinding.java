/*
 * Binds the single title bar view of DaiLiShipperSearchResultActivity by id, and clears it and the
 * target in unbind().
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class DaiLiShipperSearchResultActivity_ViewBinding<T extends DaiLiShipperSearchResultActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind(). A second unbind() then throws because this is null.
   */
  protected T target;

  @UiThread
  public DaiLiShipperSearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
