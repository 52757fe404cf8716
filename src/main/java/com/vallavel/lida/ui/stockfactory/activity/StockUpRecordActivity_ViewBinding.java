/*
 * Looks up the container and the title bar of a StockUpRecordActivity by id and stores them in the
 * activity's fields; unbind nulls both and forgets the activity. The one-argument constructor
 * searches the decor view, so it needs the content view set first.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

/**
 * Binds the container and title bar of StockUpRecordActivity by id into its package-visible fields.
 */
public class StockUpRecordActivity_ViewBinding<T extends StockUpRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StockUpRecordActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockUpRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the root holds no view with that id, so both ids must exist in the
        // activity's layout.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.titleBar = null;

        this.target = null;
    }
}
