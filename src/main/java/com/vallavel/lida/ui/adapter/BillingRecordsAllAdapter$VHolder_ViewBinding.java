/*
 * Connects a billing record row holder to the seven text views of its inflated row and later
 * detaches them. The constructor stores the holder as target and fills each field from source by
 * id. unbind nulls the fields and the target, so it can run once and a second call throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class BillingRecordsAllAdapter$VHolder_ViewBinding<T extends BillingRecordsAllAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BillingRecordsAllAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if source has no view with that id or the
        // view is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvUndo = Utils.findRequiredViewAsType(source, R.id.tv_undo, "field 'tvUndo'", TextView.class);
        target.tvBehavior = Utils.findRequiredViewAsType(source, R.id.tv_behavior, "field 'tvBehavior'", TextView.class);
        target.tvBehaviorRefused = Utils.findRequiredViewAsType(source, R.id.tv_behavior_refused, "field 'tvBehaviorRefused'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvStatus = null;
        target.tvMoney = null;
        target.tvTime = null;
        target.tvUndo = null;
        target.tvBehavior = null;
        target.tvBehaviorRefused = null;

        this.target = null;
    }
}
