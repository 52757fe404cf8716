/*
 * Butter Knife binding for WholesaleOrderActivity: the constructor finds each of the seven menu
 * and container views by id in source and assigns it to the target's field, and unbind sets those
 * fields back to null.
 */
package com.vallavel.lida.ui.administration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class WholesaleOrderActivity_ViewBinding<T extends WholesaleOrderActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WholesaleOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails, with the quoted field name in its message, if the view is missing
        // from source or has another type.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
        target.imageLine = Utils.findRequiredViewAsType(source, R.id.image_line, "field 'imageLine'", ImageView.class);
        target.textLine = Utils.findRequiredViewAsType(source, R.id.text_line, "field 'textLine'", TextView.class);
        target.linearLine = Utils.findRequiredViewAsType(source, R.id.linear_line, "field 'linearLine'", LinearLayout.class);
        target.imageCloud = Utils.findRequiredViewAsType(source, R.id.image_cloud, "field 'imageCloud'", ImageView.class);
        target.textCloud = Utils.findRequiredViewAsType(source, R.id.text_cloud, "field 'textCloud'", TextView.class);
        target.linearCloud = Utils.findRequiredViewAsType(source, R.id.linear_cloud, "field 'linearCloud'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clears target before nulling the fields, so calling unbind again throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.imageLine = null;
        target.textLine = null;
        target.linearLine = null;
        target.imageCloud = null;
        target.textCloud = null;
        target.linearCloud = null;
    }
}
