/*
 * Binds the four view fields of PlantActivity from the layout and clears them on unbind. Each
 * lookup fails if the id is missing or the view has another type, and a second unbind throws
 * because target is already null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class PlantActivity_ViewBinding<T extends PlantActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlantActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field text is used only in the exception message when a lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    target.cloudGoods = Utils.findRequiredViewAsType(source, R.id.cloud_goods, "field 'cloudGoods'", CloudGoodsView.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.layLoad = null;
    target.cloudGoods = null;
    target.nextStep = null;

    // Clearing target marks the bindings as released, which the null check in unbind relies on.
    this.target = null;
  }
}
