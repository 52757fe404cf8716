/*
 * Looks up the swipe refresh layout and the DeliverGoodsView search header of a
 * StockReCordCancelFragment by id in the given root and stores them in the fragment's fields;
 * unbind clears both and the stored fragment.
 */
package com.vallavel.lida.ui.stockfactory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DeliverGoodsView;

/**
 * Binds the refresh layout and search header of StockReCordCancelFragment by id into its package-visible fields.
 */
public class StockReCordCancelFragment_ViewBinding<T extends StockReCordCancelFragment> implements Unbinder {
    protected T target;

    @UiThread
    public StockReCordCancelFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The header is looked up as a DeliverGoodsView, so the view with this id in the layout
        // must be of that type.
        target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.conditionHeaderView = null;

        this.target = null;
    }
}
