/*
 * Links the six view fields of FIndPatAdapter.VHolder to the views of an item_find_pat row and
 * clears them in unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's name plus _ViewBinding.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.baseview.BaseImageView;

public class FIndPatAdapter$VHolder_ViewBinding<T extends FIndPatAdapter.VHolder>
        implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public FIndPatAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'",
                ImageView.class);
        // The view at img_right must be a BaseImageView; any other view type at that id makes this
        // lookup throw.
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right,
                "field 'imgRight'", BaseImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator,
                "field 'imgAvator'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.ivFeatured = Utils.findRequiredViewAsType(source, R.id.iv_featured,
                "field 'ivFeatured'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Thrown on a second unbind, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img = null;
        target.imgRight = null;
        target.tvTitle = null;
        target.imgAvator = null;
        target.tvName = null;
        target.ivFeatured = null;

        // Released after the fields so the check above catches any later call.
        this.target = null;
    }
}
