/*
 * Connects an image-post row holder to the four child views of its inflated layout, and lets it
 * release them again. The constructor resolves each field by resource id through
 * Utils.findRequiredViewAsType, which fails if the id is absent or the view has another type. It
 * runs once, on the UI thread, before the holder is used. unbind nulls every field and the stored
 * target, so it works only once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DisplayTextView;
import com.vallavel.lida.ui.widget.DynamicFunctionView;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.nine.NineGridTestLayout;

public class ConditionsSquareAdapter$VHolderImages_ViewBinding<T extends ConditionsSquareAdapter.VHolderImages> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionsSquareAdapter$VHolderImages_ViewBinding(T target, View source) {
    this.target = target;

    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // passing. Clearing this.target last is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicheadview = null;
    target.disPlayTextView = null;
    target.layoutNineGrid = null;
    target.dynamicFunction = null;

    this.target = null;
  }
}
