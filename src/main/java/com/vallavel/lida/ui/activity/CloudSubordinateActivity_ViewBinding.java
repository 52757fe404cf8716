/*
 * Looks up the title bar and loading layout inside a source view and assigns them to a
 * CloudSubordinateActivity's fields; unbind nulls those fields and drops the target.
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

public class CloudSubordinateActivity_ViewBinding<T extends CloudSubordinateActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CloudSubordinateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.titleBar = null;
        target.layLoad = null;

        this.target = null;
    }
}
