/*
 * Fills the five view fields of a TeamAnAgentAdapter.VHolder by looking each id up in the source
 * view, and unbind clears them again. The constructor binds every field at once. unbind sets the
 * same fields and its own target to null, so a second unbind finds target null and throws
 * IllegalStateException.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class TeamAnAgentAdapter$VHolder_ViewBinding<T extends TeamAnAgentAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TeamAnAgentAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view found has
        // another type, and the quoted field name is used in that error.
        target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
        target.tvGradename = Utils.findRequiredViewAsType(source, R.id.tv_gradename, "field 'tvGradename'", TextView.class);
        target.imageTriangle = Utils.findRequiredViewAsType(source, R.id.image_triangle, "field 'imageTriangle'", ImageView.class);
        target.linearTriangle = Utils.findRequiredViewAsType(source, R.id.linear_triangle, "field 'linearTriangle'", LinearLayout.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGrade = null;
        target.tvGradename = null;
        target.imageTriangle = null;
        target.linearTriangle = null;
        target.linear = null;

        this.target = null;
    }
}
