/*
 * Fills GoodsCatSelectActivity's _TitleBar from the source view by id and fails if the view is
 * missing. unbind nulls that field and drops the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class GoodsCatSelectActivity_ViewBinding<T extends GoodsCatSelectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsCatSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._TitleBar = null;

        this.target = null;
    }
}
