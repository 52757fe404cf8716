/*
 * Connects ArticleDeLocalActivity's annotated view fields to the views of its layout, and clears
 * them again on unbind. The constructor takes the activity and the root view; unbind must be
 * called only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ArticleBottomView;
import com.vallavel.lida.ui.widget.ArticleDetailsView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseRelativeLayout;
import com.tellelia.widget.wave.WaveWaveView;

public class ArticleDeLocalActivity_ViewBinding<T extends ArticleDeLocalActivity> implements Unbinder {
    protected T target;

    /**
     * Looks up each view by id in source and assigns it to the matching field of target; a missing
     * view or one of the wrong type throws, and the quoted field name appears in that error.
     */
    @UiThread
    public ArticleDeLocalActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineView.class);
        target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
        target.articleDetailsView = Utils.findRequiredViewAsType(source, R.id.article_details_view, "field 'articleDetailsView'", ArticleDetailsView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.articleBottomView = Utils.findRequiredViewAsType(source, R.id.article_bottom_view, "field 'articleBottomView'", ArticleBottomView.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        target.wavewave = Utils.findRequiredViewAsType(source, R.id.wavewave, "field 'wavewave'", WaveWaveView.class);
        target.tEmptyImageIcon = Utils.findRequiredViewAsType(source, R.id.t_emptyImageIcon, "field 'tEmptyImageIcon'", ImageView.class);
        target.frameAnim = Utils.findRequiredViewAsType(source, R.id.frame_anim, "field 'frameAnim'", FrameLayout.class);
        target.linearMain = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linearMain'", BaseRelativeLayout.class);
        target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_play_context_id, "field 'videoPlayerView'", VideoPlayerView.class);
    }

    /**
     * Nulls every bound field so the activity no longer holds its views; calling unbind a second
     * time throws IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.line = null;
        target.frameVideo = null;
        target.articleDetailsView = null;
        target.linear = null;
        target.articleBottomView = null;
        target.relative = null;
        target.wavewave = null;
        target.tEmptyImageIcon = null;
        target.frameAnim = null;
        target.linearMain = null;
        target.videoPlayerView = null;

        this.target = null;
    }
}
