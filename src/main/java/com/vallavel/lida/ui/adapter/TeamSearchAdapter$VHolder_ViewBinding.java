/*
 * Fills the four view fields of a TeamSearchAdapter.VHolder from the source view by id. It fails
 * with an error naming the field when an id is absent or the view has another type. unbind nulls
 * those fields and target, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class TeamSearchAdapter$VHolder_ViewBinding<T extends TeamSearchAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TeamSearchAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // rlTop is looked up as a RelativeLayout, so a different view type under rl_top makes this
        // lookup fail.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgAvator = null;
        target.tvName = null;
        target.tvPhone = null;
        target.rlTop = null;

        this.target = null;
    }
}
