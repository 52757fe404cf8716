/*
 * Butter Knife view binding for FactoryCustomersActivity. The constructor finds nine views by id
 * in the root view, checks each one's type and stores it in the activity field of the same name.
 * unbind nulls those fields again, and a second unbind fails because the first call clears the
 * target reference.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class FactoryCustomersActivity_ViewBinding<T extends FactoryCustomersActivity> implements Unbinder {
  protected T target;

  /**
   * A missing id or a view of another type makes findRequiredViewAsType throw, with the quoted
   * field name in the message; refresh_layout is bound as a plain SwipeRefreshLayout.
   */
  @UiThread
  public FactoryCustomersActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    target.linearout2 = Utils.findRequiredViewAsType(source, R.id.linearout2, "field 'linearout2'", LinearLayout.class);
    target.rectbutton = Utils.findRequiredViewAsType(source, R.id.rectbutton, "field 'rectbutton'", RectButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target becomes null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.sidebar = null;
    target.layLoad = null;
    target.tvTip = null;
    target.editText = null;
    target.linearout2 = null;
    target.rectbutton = null;
    target.refreshLayout = null;
    target.tv = null;

    this.target = null;
  }
}
