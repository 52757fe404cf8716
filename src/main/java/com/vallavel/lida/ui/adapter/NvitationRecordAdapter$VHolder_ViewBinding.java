/*
 * Binds the three TextView fields of a NvitationRecordAdapter.VHolder to the open, apply and time
 * views in its row, and clears them on unbind. Each view is looked up by ID in source and cast to
 * TextView. unbind nulls the fields and then the target, so it can run only once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class NvitationRecordAdapter$VHolder_ViewBinding<T extends NvitationRecordAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NvitationRecordAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvopen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvopen'", TextView.class);
        target.tvapply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvapply'", TextView.class);
        target.tvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvtime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tvopen = null;
        target.tvapply = null;
        target.tvtime = null;

        this.target = null;
    }
}
