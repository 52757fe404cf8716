/*
 * Assigns FlowFragment's body container from a layout root by id, failing if it is missing or of
 * another type, and clears it again on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class FlowFragment_ViewBinding<T extends FlowFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FlowFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layBody = null;

        this.target = null;
    }
}
