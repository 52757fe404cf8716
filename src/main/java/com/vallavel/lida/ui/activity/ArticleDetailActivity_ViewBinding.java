/*
 * Connects ArticleDetailActivity's annotated view fields to the views of its layout, and clears
 * them again on unbind. The constructor takes the activity and the root view; unbind must be
 * called only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ArticleBottomView;
import com.vallavel.lida.ui.widget.HeadView;
import com.tellelia.utils.MyScrollView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;

public class ArticleDetailActivity_ViewBinding<T extends ArticleDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Looks up each view by id and assigns it to target; a missing view or a type mismatch throws,
     * naming the field in the message.
     */
    @UiThread
    public ArticleDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
        // The field is named articleDetailsView, but the view with this id must be a HeadView.
        target.articleDetailsView = Utils.findRequiredViewAsType(source, R.id.article_details_view, "field 'articleDetailsView'", HeadView.class);
        target.obscroll = Utils.findRequiredViewAsType(source, R.id.obscroll, "field 'obscroll'", MyScrollView.class);
        target.articleBottomView = Utils.findRequiredViewAsType(source, R.id.article_bottom_view, "field 'articleBottomView'", ArticleBottomView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", BaseImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.baseshare = Utils.findRequiredViewAsType(source, R.id.baseshare, "field 'baseshare'", BaseImageView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FrameLayout.class);
        target.lineL = Utils.findRequiredViewAsType(source, R.id.line_l, "field 'lineL'", LineView.class);
        // The placeholder is bound as a plain View, so no type check is made.
        target.viewPlaceholder = Utils.findRequiredView(source, R.id.view_placeholder, "field 'viewPlaceholder'");
        target.imgBackVideo = Utils.findRequiredViewAsType(source, R.id.img_back_video, "field 'imgBackVideo'", BaseImageView.class);
        target.imgBackVideo2 = Utils.findRequiredViewAsType(source, R.id.img_back_video_2, "field 'imgBackVideo2'", BaseImageView.class);
    }

    /**
     * Nulls all bound fields; a second call finds target already null and throws
     * IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.line = null;
        target.articleDetailsView = null;
        target.obscroll = null;
        target.articleBottomView = null;
        target.imgBack = null;
        target.tvTitleName = null;
        target.baseshare = null;
        target.bar = null;
        target.lineL = null;
        target.viewPlaceholder = null;
        target.imgBackVideo = null;
        target.imgBackVideo2 = null;

        this.target = null;
    }
}
