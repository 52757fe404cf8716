/*
 * Binds EnPlantSearchActivity's search header, prompt view and type layout to its fields, and
 * unbind clears them. includePrompt is looked up without a type check because it is kept as a
 * plain View. A second call to unbind throws IllegalStateException, because the stored target has
 * already been set to null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DeliverGoodsView;

public class EnPlantSearchActivity_ViewBinding<T extends EnPlantSearchActivity> implements Unbinder {
    protected T target;

    @UiThread
    public EnPlantSearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
        target.includePrompt = Utils.findRequiredView(source, R.id.include_prompt, "field 'includePrompt'");
        target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.conditionHeaderView = null;
        target.includePrompt = null;
        target.layType = null;

        this.target = null;
    }
}
