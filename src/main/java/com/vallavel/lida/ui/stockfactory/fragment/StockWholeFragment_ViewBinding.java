/*
 * Looks up the swipe refresh layout of a StockWholeFragment by id in the given root view and
 * stores it in the fragment's field; unbind clears it and the stored fragment.
 */
package com.vallavel.lida.ui.stockfactory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

/**
 * Binds the refresh layout of StockWholeFragment by id into its package-visible field.
 */
public class StockWholeFragment_ViewBinding<T extends StockWholeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public StockWholeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // This layout uses the id refreshLayout, not refresh_layout as the other stock fragments
        // here do.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;

        this.target = null;
    }
}
