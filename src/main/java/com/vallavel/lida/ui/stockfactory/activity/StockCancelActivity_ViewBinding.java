/*
 * Looks up the title bar of a StockCancelActivity by id and stores it in the activity's field, and
 * unbind clears it again. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set when it runs.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

/**
 * Binds the title bar of StockCancelActivity by id into its package-visible field.
 */
public class StockCancelActivity_ViewBinding<T extends StockCancelActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StockCancelActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockCancelActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;

        this.target = null;
    }
}
