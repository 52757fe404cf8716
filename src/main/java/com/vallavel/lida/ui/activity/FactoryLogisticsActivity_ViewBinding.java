/*
 * Butter Knife view binding for FactoryLogisticsActivity. The constructor looks up five views by
 * id, checks each type and assigns the activity's fields. unbind nulls those fields and drops the
 * target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.LittleMineTipsView;
import com.vallavel.lida.ui.widget.TextPopupBoxView;
import com.tellelia.widget.TitleBar;

public class FactoryLogisticsActivity_ViewBinding<T extends FactoryLogisticsActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing or its view has another type.
   */
  @UiThread
  public FactoryLogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.cloudName = Utils.findRequiredViewAsType(source, R.id.cloud_name, "field 'cloudName'", TextView.class);
    target.cloudOrder = Utils.findRequiredViewAsType(source, R.id.cloud_order, "field 'cloudOrder'", TextPopupBoxView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.minetipsView = Utils.findRequiredViewAsType(source, R.id.minetips_view, "field 'minetipsView'", LittleMineTipsView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.cloudName = null;
    target.cloudOrder = null;
    target.tvNoData = null;
    target.minetipsView = null;

    this.target = null;
  }
}
