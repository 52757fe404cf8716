/*
 * Looks up the title bar by id in the source view and stores it in MsgMissionActivity's field;
 * unbind clears it. The lookup throws if the id is missing or the type is wrong.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class MsgMissionActivity_ViewBinding<T extends MsgMissionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MsgMissionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;

    this.target = null;
  }
}
