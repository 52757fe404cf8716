/*
 * Butter Knife binding for MineRankActivity. The constructor finds the title bar by id in the
 * given root and stores it in _TitleBar, throwing if it is missing or of another type. unbind
 * clears it again.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class MineRankActivity_ViewBinding<T extends MineRankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineRankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;

    this.target = null;
  }
}
