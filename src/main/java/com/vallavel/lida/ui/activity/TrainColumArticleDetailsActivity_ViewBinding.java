/*
 * Binds the fifteen views of TrainColumArticleDetailsActivity, from the title bar to the body
 * frame, and clears them on unbind. The constructor writes each found view directly into the
 * activity's fields, so those fields must stay non-private and keep the stated types. Every lookup
 * is required, so a layout that lacks any of these ids, or gives one a different class, throws
 * during binding with the quoted field name in the message.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainColumArticleDetailsActivity_ViewBinding<T extends TrainColumArticleDetailsActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Must be called on the main thread after the layout under source is inflated. The fields are
     * set in the order listed, so a failure partway through leaves the earlier ones assigned.
     */
    @UiThread
    public TrainColumArticleDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.imageVideo = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'imageVideo'", ImageView.class);
        target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", ImageView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.imageColect = Utils.findRequiredViewAsType(source, R.id.image_colect, "field 'imageColect'", ImageView.class);
        target.tvColect = Utils.findRequiredViewAsType(source, R.id.tv_colect, "field 'tvColect'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.image = null;
        target.tvTitle = null;
        target.imageAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.imageVideo = null;
        target.imageLike = null;
        target.tvLikeCount = null;
        target.imageColect = null;
        target.tvColect = null;
        target.tvSubmit = null;
        target.scroll = null;
        target.layBody = null;

        this.target = null;
    }
}
