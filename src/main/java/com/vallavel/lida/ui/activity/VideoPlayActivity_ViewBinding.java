package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.b_2;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.vallavel.lida.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.videoPlayerView = b_2.a(source, R.id.exo_play_context_id, "field 'videoPlayerView'", VideoPlayerView.class);
    target.ivsave = b_2.a(source, R.id.iv_save, "field 'ivsave'", ImageView.class);
    target.layload = b_2.a(source, R.id.lay_load, "field 'layload'", FrameLayout.class);
    target.imgBg = b_2.a(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.avi = b_2.a(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.imgBack = b_2.a(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.layReplay = b_2.a(source, R.id.lay_replay, "field 'layReplay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, handler callbacks and player listeners that touch these fields see null.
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
