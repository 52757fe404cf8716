/*
 * Binds the refund-details screen's views into the fields of an activity, and clears them again.
 * The constructor looks up nine required views in the source view by resource id and casts each
 * one to its field's type. unbind later sets every one of those fields to null and drops the
 * target, so the two calls must come in that order and unbind can run only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class RefundDetailsActivity_ViewBinding<T extends RefundDetailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RefundDetailsActivity_ViewBinding(T target, View source) {
        // Kept so unbind can reach the same activity; while it is non-null, the bindings count as
        // live.
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTuimoney = Utils.findRequiredViewAsType(source, R.id.tv_tuimoney, "field 'tvTuimoney'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of quietly doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.titleBar = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvTuimoney = null;
        target.recyclerView = null;
        target.tvReason = null;
        target.tvRefundMoney = null;
        target.tvRefundTime = null;
        target.tvRefundNumber = null;

        this.target = null;
    }
}
