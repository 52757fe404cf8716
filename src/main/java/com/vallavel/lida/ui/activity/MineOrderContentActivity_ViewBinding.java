/*
 * Butter Knife binding for MineOrderContentActivity. The constructor looks up six views by id
 * inside the given root and writes them into the activity's fields. unbind clears those fields and
 * then the target itself, so the activity no longer holds the views.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.HeaderOrderContentView;
import com.vallavel.lida.ui.widget.LittleMineTipsView;
import com.tellelia.widget.TitleBar;

public class MineOrderContentActivity_ViewBinding<T extends MineOrderContentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineOrderContentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderOrderContentView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mineTipsView = Utils.findRequiredViewAsType(source, R.id.minetips_view, "field 'mineTipsView'", LittleMineTipsView.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.header = null;
    target.tvNoData = null;
    target.mineTipsView = null;
    target.layLoad = null;
    target.layData = null;

    this.target = null;
  }
}
