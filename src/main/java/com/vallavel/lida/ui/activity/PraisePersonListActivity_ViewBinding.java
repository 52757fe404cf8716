/*
 * Binds the title bar and the ll container of a PraisePersonListActivity to views under a root
 * view, and nulls them again on unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class PraisePersonListActivity_ViewBinding<T extends PraisePersonListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PraisePersonListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is absent or of another type, naming the field in the error.
        target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._TitleBar = null;
        target.ll = null;

        // Cleared last so the binding no longer holds the activity.
        this.target = null;
    }
}
