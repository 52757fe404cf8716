/*
 * Butter Knife binding for MineTeamActivity. The constructor finds the title bar, side bar and tip
 * text by id in the given root and stores them in the activity's fields. unbind sets those three
 * back to null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TitleBar;

public class MineTeamActivity_ViewBinding<T extends MineTeamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the field given in the message
    // string.
    target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TitleBar = null;
    target.sidebar = null;
    target.tvTip = null;

    this.target = null;
  }
}
