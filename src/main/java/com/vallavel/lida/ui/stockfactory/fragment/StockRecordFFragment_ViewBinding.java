/*
 * Binds StockRecordFFragment's iRecyclerView, conditionHeaderView and refreshLayout by id from the
 * inflated view, and nulls all three on unbind.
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
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class StockRecordFFragment_ViewBinding<T extends StockRecordFFragment> implements Unbinder {
    protected T target;

    @UiThread
    public StockRecordFFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Butter Knife's findRequiredViewAsType throws when a view with the id is missing or has
        // another type, naming the field in its message. The first failing lookup stops the
        // remaining ones.
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled only after the fields, so a second unbind finds null here and
        // throws instead of clearing again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.iRecyclerView = null;
            target.conditionHeaderView = null;
            target.refreshLayout = null;
            this.target = null;
        }
    }
}
