/*
 * Binds the three text views of a top-up record row holder to the views with matching ids in the
 * row layout, and clears them again on unbind.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class PueseGoTopUpRecordAdapter$VHolder_ViewBinding<T extends PueseGoTopUpRecordAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PueseGoTopUpRecordAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the row has no view with this id or the view is
        // another type, so the row layout must contain all three ids.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMoney = null;
        target.tvTime = null;
        target.tvStatus = null;

        this.target = null;
    }
}
