/*
 * Connects each annotated view field of a TrainCourseDetailsActivity to the view with the matching
 * id under the given source view, and clears the fields again on unbind. The constructor must run
 * before the activity touches any of these fields. unbind works once only, because clearing target
 * turns a second call into an IllegalStateException.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseDetailsActivity_ViewBinding<T extends TrainCourseDetailsActivity> implements Unbinder {
    /**
     * Null after unbind; unbind uses this null as its "already cleared" marker.
     */
    protected T target;

    @UiThread
    public TrainCourseDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing under source or the view has a
        // different type, and the quoted field description goes into the error message. A layout
        // without any one of these ids therefore stops binding.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", android.widget.TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", android.widget.TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", android.widget.TextView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", android.widget.ImageView.class);
        target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", android.widget.ImageView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", android.widget.TextView.class);
        target.linearLike = Utils.findRequiredViewAsType(source, R.id.linear_like, "field 'linearLike'", android.widget.LinearLayout.class);
        target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", android.widget.ImageView.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", android.widget.TextView.class);
        target.linearStar = Utils.findRequiredViewAsType(source, R.id.linear_star, "field 'linearStar'", android.widget.LinearLayout.class);
        target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", android.widget.ImageView.class);
        target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", android.widget.LinearLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", android.support.v4.widget.NestedScrollView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", android.widget.FrameLayout.class);
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to call this version, so that the base
     * fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops the activity's references to the old view hierarchy; any later
        // access to these fields sees null.
        target.titleBar = null;
        target.imageAvatar = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.video = null;
        target.imageLike = null;
        target.tvLike = null;
        target.linearLike = null;
        target.imageStar = null;
        target.tvStar = null;
        target.linearStar = null;
        target.imageShare = null;
        target.linearShare = null;
        target.scroll = null;
        target.layBody = null;

        // Clearing target last means a repeated unbind call fails at the check above instead of
        // nulling the fields again.
        this.target = null;
    }
}
