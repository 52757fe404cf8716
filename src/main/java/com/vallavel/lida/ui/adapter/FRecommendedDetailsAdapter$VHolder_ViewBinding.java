/*
 * Fills the six view fields of FRecommendedDetailsAdapter.VHolder from an item_find_comment_list
 * row and clears them in unbind. ButterKnife.bind in the holder's constructor reaches this class
 * by the holder's name plus _ViewBinding.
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
import com.tellelia.widget.shapview.CircleImageView;

public class FRecommendedDetailsAdapter$VHolder_ViewBinding<T extends FRecommendedDetailsAdapter.VHolder>
        implements Unbinder {
    /**
     * Holds the bound holder until unbind sets it to null.
     */
    protected T target;

    @UiThread
    public FRecommendedDetailsAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The avatar view must be a CircleImageView in the layout, or this lookup throws.
        target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator,
                "field 'imgAvator'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
                TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count,
                "field 'tvLikeCount'", TextView.class);
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'",
                ImageView.class);
        target.tvDetials = Utils.findRequiredViewAsType(source, R.id.tv_detials,
                "field 'tvDetials'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: after the first call target is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgAvator = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvLikeCount = null;
        target.imgLike = null;
        target.tvDetials = null;

        this.target = null;
    }
}
