/*
 * Wires the five views of the combined row into a TaConditionAdapter.VHolder: header, text block,
 * nine-image grid, video view and function area. The constructor finds each one by id in the row's
 * root view. unbind nulls the same fields and the target, and a second unbind throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ConditionVideoView;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicFunctionView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;

public class TaConditionAdapter$VHolder_ViewBinding<T extends TaConditionAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TaConditionAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This row uses header_view and condition_features for its header and function area, where the
    // other two rows use dynamicheadview and dynamic_function, so the item_conditions_ta layout
    // must declare these ids.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", DynamicHeadView.class);
    target.displaytextview = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'displaytextview'", DisplayTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.conditionVideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionVideo'", ConditionVideoView.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", DynamicFunctionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerView = null;
    target.displaytextview = null;
    target.layoutNineGrid = null;
    target.conditionVideo = null;
    target.conditionFeatures = null;

    this.target = null;
  }
}
