/*
 * Ties a row holder to its views: the constructor finds the view with id hotcolumnview inside the
 * row, checks it is a HotColumnView and stores it on the holder; unbind clears that field and then
 * the target, so calling unbind twice throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.HotColumnView;

public class NewHotAdapter$VHolder_ViewBinding<T extends NewHotAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewHotAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.hotcolumnview = Utils.findRequiredViewAsType(source, R.id.hotcolumnview, "field 'hotcolumnview'", HotColumnView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hotcolumnview = null;

        this.target = null;
    }
}
