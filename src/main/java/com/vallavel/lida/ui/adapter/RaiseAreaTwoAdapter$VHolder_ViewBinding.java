/*
 * Looks up the body layout, name text and more-arrow image of a second-level area row and stores
 * them on a RaiseAreaTwoAdapter.VHolder; unbind nulls those fields and then the target. Each view
 * is required, so a missing or wrongly typed view makes the constructor throw.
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

public class RaiseAreaTwoAdapter$VHolder_ViewBinding<T extends RaiseAreaTwoAdapter.VHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RaiseAreaTwoAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layBody = null;
        target.tvName = null;
        target.imgMore = null;

        this.target = null;
    }
}
