/*
 * Connects the combined row holder to the five child views of its inflated layout, including both
 * the nine-image grid and the video view, and lets it release them again. Each field is resolved
 * by resource id through Utils.findRequiredViewAsType, which fails if the id is absent or the view
 * has another type. The bottom bar here comes from condition_features, not dynamic_function as in
 * the other two bindings. unbind nulls every field and the target, so it works only once.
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

public class ConditionsSquareAdapter$VHolder_ViewBinding<T extends ConditionsSquareAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionsSquareAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.layout_nine_grid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layout_nine_grid'", NineGridTestLayout.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", DynamicFunctionView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws. Clearing this.target
    // last is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicheadview = null;
    target.disPlayTextView = null;
    target.layout_nine_grid = null;
    target.conditionvideo = null;
    target.conditionFeatures = null;

    this.target = null;
  }
}
