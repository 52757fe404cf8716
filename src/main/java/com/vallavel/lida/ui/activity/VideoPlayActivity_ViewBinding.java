/*
 * Connects VideoPlayActivity's @BindView fields to the layout's views. The constructor finds each
 * id in source and assigns the cast view directly to target's fields; Utils.findRequiredViewAsType
 * fails on a missing or mistyped view. unbind sets each bound field back to null and drops target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.vallavel.lida.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_play_context_id, "field 'videoPlayerView'", VideoPlayerView.class);
    target.ivsave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivsave'", ImageView.class);
    target.layload = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layload'", FrameLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.layReplay = Utils.findRequiredViewAsType(source, R.id.lay_replay, "field 'layReplay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayerView = null;
    target.ivsave = null;
    target.layload = null;
    target.imgBg = null;
    target.avi = null;
    target.imgBack = null;
    target.layReplay = null;

    this.target = null;
  }
}
