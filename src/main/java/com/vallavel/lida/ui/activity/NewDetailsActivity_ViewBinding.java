/*
 * Connects the five view fields of NewDetailsActivity to the views in a layout and releases them
 * again. The constructor looks up each view by id through ButterKnife's Utils, which fails when a
 * view is missing or has another type. unbind sets the fields back to null and may run only once
 * for each binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.MyListview;
import com.vallavel.lida.ui.widget.EnNewDetailsView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class NewDetailsActivity_ViewBinding<T extends NewDetailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.laybody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'laybody'", FrameLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.headnewsdetailsview = Utils.findRequiredViewAsType(source, R.id.headnewsdetailsview, "field 'headnewsdetailsview'", EnNewDetailsView.class);
        target.mylistyview = Utils.findRequiredViewAsType(source, R.id.mylistyview, "field 'mylistyview'", MyListview.class);
        target.revocationOrder = Utils.findRequiredViewAsType(source, R.id.revocation_order, "field 'revocationOrder'", RectButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws; target is cleared only after the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.laybody = null;
        target.titleBar = null;
        target.headnewsdetailsview = null;
        target.mylistyview = null;
        target.revocationOrder = null;

        this.target = null;
    }
}
