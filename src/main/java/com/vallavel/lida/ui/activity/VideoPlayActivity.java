/*
 * Full-screen player for one video. initThings stops any floating global audio, loads the cover
 * image from the "imagesurl" extra, shows the spinner and starts the "url" extra through an
 * ExoUserPlayer built in startVideo. When playback starts, a handler message delayed by one second
 * hides the loading layer, spinner and cover, and the replay layout appears when playback ends.
 * The player follows the activity's pause, resume and destroy. The save icon opens SaveVideoDialog
 * for the same URLs, and the back icon or a touch released low on the screen closes the page.
 */
package com.vallavel.lida.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.jaeger.library.StatusBarUtil;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.SettingPresenter;
import com.vallavel.lida.ui.mvp.view.SplashView;
import com.vallavel.lida.ui.widget.dialog.SaveVideoDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.globalaudio.FloatingGlobalHelper;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 视频全屏播放
 */
public class VideoPlayActivity extends BaseActivity implements SplashView {

    @BindView(R.id.exo_play_context_id)
    VideoPlayerView videoPlayerView;

    @BindView(R.id.iv_save)
    ImageView ivsave;

    @BindView(R.id.lay_load)
    FrameLayout layload;

    @BindView(R.id.img_bg)
    ImageView imgBg;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @BindView(R.id.img_back)
    ImageView imgBack;

    private String videoUrl;

    private String imagesUrl;

    private ExoUserPlayer player;

    //重播
    @BindView(R.id.lay_replay)
    LinearLayout layReplay;

    private int currentIndex;

    /**
     * Created along with the activity on the main thread, so its messages run there and may touch
     * views. What 0 hides the cover layers and what 1 starts the player.
     */
    Handler handler = new Handler() {
        @Override
        //Handler的handleMessage()方法接收到消息后，会调用相应的执行方法
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    layload.setVisibility(View.GONE);
                    avi.hide();
                    imgBg.setVisibility(View.GONE);
                    break;
                case 1:
                    player.startPlayer();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Builds the player on videoPlayerView, stores it in player for the lifecycle methods and
     * starts it at once.
     */
    private void startVideo(String playUri) {
        videoPlayerView.setVisibility(View.VISIBLE);
        player = new VideoPlayerManager.Builder(0, videoPlayerView)
                .setPlayUri(playUri)
                .setOnPlayClickListener(view -> {

                })
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void onPlayStart(long time) {
                        layReplay.setVisibility(View.GONE);
                        // The cover stays up for 1000 ms after playback begins; the null check
                        // skips the message once the views have been unbound.
                        if (imgBg != null) {
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }

                    @Override
                    public void onPlayEnd() {
                        layReplay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void isPlaying(boolean isPlaying) {

                    }

                    @Override
                    public void onPlayerError(@Nullable ExoPlaybackException error) {

                    }
                })
                .create().startPlayer();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Lets the video view draw under a transparent status bar; onConfigurationChanged applies
        // this again after a configuration change such as rotation.
        StatusBarUtil.setTranslucentForImageView(this, 0, videoPlayerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        StatusBarUtil.setTranslucentForImageView(this, 0, videoPlayerView);
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bd = this.getIntent().getExtras();
        stopAudioPlayback();
        // With no extras nothing is loaded and player stays null, which the lifecycle methods
        // check for.
        if (bd != null) {
            imagesUrl = bd.getString("imagesurl");
            ImageLoader.load(this, imagesUrl, imgBg);

            avi.show();

            currentIndex = bd.getInt("current");

            // Reads from the same extras bundle as bd.
            videoUrl = this.getIntent().getExtras().getString("url");

            Log.e("Asfafasf", videoUrl + "");

            startVideo(videoUrl);
        }
    }

    /**
     * Acts only when a global audio object exists, is marked enabled and has a player. It then
     * hides the floating widget, stops playback and clears both fields, so a later call does
     * nothing.
     */
    public void stopAudioPlayback() {
        if (App.getInstance().globalAudio != null) {
            if (App.getInstance().enabled && App.getInstance().globalAudio.audioplayer != null) {
                FloatingGlobalHelper.hide();
                App.getInstance().globalAudio.audioplayer.stop();
                App.getInstance().globalAudio = null;
                App.getInstance().enabled = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player is null when no extras were given, hence the check here and in the two lifecycle
        // methods below.
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    float downX = 0;

    float moveX = 0;

    float upX = 0;

    float downY = 0;

    float moveY = 0;

    float upY = 0;


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the release position decides anything: an ACTION_UP with y greater than 1000
        // pixels, for example 1200, closes the page, while 800 does not. The activity receives
        // only touches that no child view consumed.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = ev.getX();
                upY = ev.getY();
                if (upY > 1000) {
                    finishActivity();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                break;
        }


        return super.onTouchEvent(ev);
    }


    public SettingPresenter buildPresenter() {
        return new SettingPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initListeners() {
        // Passes the video URL and the cover URL, with fixed arguments, to SaveVideoDialog.
        ivsave.setOnClickListener(view -> {
            new SaveVideoDialog(getContext(), videoUrl,"1",imagesUrl,"视频","视频").show();
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the player before finishing so that playback stops at once.
                if(player!=null){
                    player.onDestroy();
                }
                finish();
            }
        });
    }

}
