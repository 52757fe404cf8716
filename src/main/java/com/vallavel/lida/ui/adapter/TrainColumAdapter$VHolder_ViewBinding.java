/*
 * Fills the single cloumn field of a TrainColumAdapter.VHolder with the cloumn view, which must be
 * an IndexHeaderColumnView, and clears it in unbind. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.IndexHeaderColumnView;

public class TrainColumAdapter$VHolder_ViewBinding<T extends TrainColumAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TrainColumAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.cloumn = Utils.findRequiredViewAsType(source, R.id.cloumn, "field 'cloumn'", IndexHeaderColumnView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cloumn = null;

        this.target = null;
    }
}
