/*
 * Binds LineTwoFragment's three view fields to views in the inflated layout, then clears them
 * again. The constructor looks up each view by id and fails if it is missing or of the wrong type.
 * unbind nulls the fields and the stored target.
 */
package com.vallavel.lida.ui.administration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class LineTwoFragment_ViewBinding<T extends LineTwoFragment> implements Unbinder {
    protected T target;

    @UiThread
    public LineTwoFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.hideLinear = Utils.findRequiredViewAsType(source, R.id.hide_linear, "field 'hideLinear'", LinearLayout.class);
        target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this line and throws, because the first call nulled target
        // at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.hideLinear = null;
        target.textview = null;

        this.target = null;
    }
}
