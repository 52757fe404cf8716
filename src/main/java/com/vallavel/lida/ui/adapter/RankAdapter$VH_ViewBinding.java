/*
 * Looks up the four views of a rank row, two avatars plus the views with ids tv_name and
 * tv_integral, and stores them on a RankAdapter.VH, requesting every one as an ImageView. unbind
 * nulls the four fields and then the target. Each lookup is required, so a view that is missing or
 * not an ImageView makes the constructor throw.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class RankAdapter$VH_ViewBinding<T extends RankAdapter.VH> implements Unbinder {
    protected T target;

    @UiThread
    public RankAdapter$VH_ViewBinding(T target, View source) {
        this.target = target;

        target._imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field '_imgAvatar'", ImageView.class);
        target._imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field '_imgUserAvatar'", ImageView.class);
        target._tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field '_tvName'", ImageView.class);
        target._tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field '_tvIntegral'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target._imgAvatar = null;
        target._imgUserAvatar = null;
        target._tvName = null;
        target._tvIntegral = null;

        this.target = null;
    }
}
