/*
 * Butter Knife binding for StockSearchActivity. The constructor finds four views by id in source
 * and stores them in the activity's @BindView fields; a missing view or a wrong type fails at once
 * with the field name in the message. unbind nulls those fields and drops target.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DeliverGoodsView;

public class StockSearchActivity_ViewBinding<T extends StockSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StockSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    target.includePrompt = Utils.findRequiredView(source, R.id.include_prompt, "field 'includePrompt'");
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.conditionHeaderView = null;
    target.includePrompt = null;
    target.layType = null;

    this.target = null;
  }
}
