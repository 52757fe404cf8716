/*
 * Looks up the background layout, avatar, name and time views of a detail row and stores them on a
 * RaiseDetailAdapter.VHolder; unbind nulls those four fields and then the target. Every view is
 * required, so a layout missing one, or holding another type, makes the constructor throw.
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

public class RaiseDetailAdapter$VHolder_ViewBinding<T extends RaiseDetailAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RaiseDetailAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.layBody = null;

        this.target = null;
    }
}
