/*
 * Binds StockRecordFFFragment's refreshLayout and conditionHeaderView by id from the inflated
 * view, and clears them again on unbind.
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

public class StockRecordFFFragment_ViewBinding<T extends StockRecordFFFragment> implements Unbinder {
    protected T target;

    @UiThread
    public StockRecordFFFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has
        // another type, and the quoted name appears in that message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled after the fields are cleared, so a second unbind reaches the
        // exception branch.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.refreshLayout = null;
            target.conditionHeaderView = null;
            this.target = null;
        }
    }
}
