/*
 * Connects the five widget fields of a label-condition row holder to the views in that row's
 * layout, and clears them again. The constructor stores the holder as target and fills each field
 * by looking up its view id and checking its type. unbind sets every field to null and then drops
 * the target, so the object can be unbound once only.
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

public class LabelConditionAdapter$VHolder_ViewBinding<T extends LabelConditionAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LabelConditionAdapter$VHolder_ViewBinding(T t, View source) {
    this.target = t;
        // findRequiredViewAsType throws if the id is missing from the row or the view has another
        // type. The quoted text names the field in that error.
        t.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
        t.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
        t.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
        t.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", DynamicFunctionView.class);
        t.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
  }

    @Override
    @CallSuper
    public void unbind() {
    T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

        target.dynamicheadview = null;
        target.disPlayTextView = null;
        target.layoutNineGrid = null;
        target.conditionFeatures = null;
        target.conditionvideo = null;

    // Dropping the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
