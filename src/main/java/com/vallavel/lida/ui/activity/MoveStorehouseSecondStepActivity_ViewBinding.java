/*
 * Binds the title bar, goods container and next button of MoveStorehouseSecondStepActivity by id
 * from the given root view, and clears them in unbind. Each lookup requires the view to exist and
 * to have the named type; otherwise the bind fails.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class MoveStorehouseSecondStepActivity_ViewBinding<T extends MoveStorehouseSecondStepActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoveStorehouseSecondStepActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.rbNext = Utils.findRequiredViewAsType(source, R.id.rb_next, "field 'rbNext'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. The target is cleared at the end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.layGoods = null;
    target.rbNext = null;

    this.target = null;
  }
}
