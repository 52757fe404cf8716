/*
 * Ties a row holder to its views: the constructor finds the view with id tips_view inside the row,
 * checks it is an ItemLittleTipsView and stores it on the holder; unbind clears that field and
 * then the target, so calling unbind twice throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ItemLittleTipsView;

public class NewDietFragmentAdapter$VHolder_ViewBinding<T extends NewDietFragmentAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewDietFragmentAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", ItemLittleTipsView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tipsView = null;

        this.target = null;
    }
}
