/*
 * ButterKnife binding for InvitationRecordActivity. The constructor fills five view fields and
 * attaches one click listener each to tv_invitation and iv_back, both forwarding to onViewClicked.
 * unbind clears the fields, detaches both listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class InvitationRecordActivity_ViewBinding<T extends InvitationRecordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listener from this view.
     */
    private View invitationView;

    private View backView;

    @UiThread
    public InvitationRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
        target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", TextView.class);
        target.tvZong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", TextView.class);
        View view;
        // Looked up once as a plain View, then cast to TextView for the field and reused for the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
        target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
        invitationView = view;
        // The debouncing listener filters rapid repeat taps before calling onViewClicked, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // iv_back has no field and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvYi = null;
        target.tvWei = null;
        target.tvZong = null;
        target.tvInvitation = null;
        target.recyclerView = null;

        // Listeners are removed before the references are dropped so that the views stop calling
        // into the activity.
        invitationView.setOnClickListener(null);
        invitationView = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
