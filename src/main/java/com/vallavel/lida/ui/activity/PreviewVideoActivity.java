/*
 * Plays one local or remote video in a loop inside a draggable full-screen view. initThings reads
 * the extras and finishes at once when there is no path. Otherwise it shows the first frame and
 * the loading indicator, waits for the TextureView's surface and posts the entry animation. Once
 * the surface is ready, onSurfaceTextureAvailable builds and prepares the MediaPlayer, and the
 * prepared callback sizes the view and starts playback. The resumed flag, onResume and onPause
 * make sure it only plays while the activity is in front. releasePlayer frees the player and
 * surface, whether the surface goes first or the activity does.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.view.DragVideoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;

/**
 * Full-screen preview of one video (the "path" extra), played in a loop on a TextureView sized to
 * the video's own aspect ratio (mediaWidth, mediaHeight, rotateAngle). The screen grows out of the
 * rectangle it was opened from (left, top, width, height) and can be dragged down to close. The
 * loading indicator shows until the player is ready.
 */
public class PreviewVideoActivity extends BaseActivity implements TextureView.SurfaceTextureListener {

    @BindView(R.id.drag_view)
    DragVideoView mDragVideoView;
    @BindView(R.id.video_view)
    TextureView mVideoView;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.lay_load)
    FrameLayout layLoad;

    private String path;
    private int originLeft;
    private int originTop;
    private int originWidth;
    private int originHeight;
    /**
     * When 0 or absent, the player's own reported size is used instead.
     */
    private int mediaWidth;
    private int mediaHeight;
    /**
     * Any angle that is not a multiple of 180 swaps the video's sides in fitVideo.
     */
    private int rotateAngle;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * True between onResume and onPause. A player that finishes preparing while this is false
     * stays idle until onResume starts it.
     */
    private boolean resumed;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_preview_video;
    }

    /**
     * The preview makes no requests.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setStatusBar() {
        getWindow().setStatusBarColor(Color.BLACK);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            path = extras.getString("path");
            originLeft = extras.getInt("left");
            originTop = extras.getInt("top");
            originWidth = extras.getInt("width");
            originHeight = extras.getInt("height");
            mediaWidth = extras.getInt("mediaWidth");
            mediaHeight = extras.getInt("mediaHeight");
            rotateAngle = extras.getInt("rotateAngle");
        }
        // Missing extras also leave path null and end here, before any listener or animation is
        // set up.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(getContext(), getString(R.string.load_error));
            finish();
            return;
        }
        // The first frame shows behind the loading indicator until playback starts.
        ImageLoader.loadImage(getContext(), path, imgBg);
        layLoad.setVisibility(View.VISIBLE);
        avi.show();
        mVideoView.setSurfaceTextureListener(this);
        // Posting runs enterFromOrigin after layout, so the view's width and height are measured
        // rather than 0.
        mDragVideoView.post(this::enterFromOrigin);
    }

    @Override
    public void initListeners() {
        // A tap anywhere closes the preview; a drag down is handled by the DragVideoView itself.
        mDragVideoView.setOnClickListener(v -> finish());
    }

    /**
     * Scales the screen up from the rectangle of the view that opened it. Without that rectangle
     * the screen just appears.
     */
    private void enterFromOrigin() {
        int width = mDragVideoView.getWidth();
        int height = mDragVideoView.getHeight();
        if (originWidth <= 0 || originHeight <= 0 || width == 0 || height == 0) {
            return;
        }
        int[] location = new int[2];
        mDragVideoView.getLocationOnScreen(location);
        // The pivot sits at the top-left corner, so scale plus translation place the view exactly
        // over the origin rectangle. Example: a 270x480 origin at (100,200) and a 1080x1920 view
        // at (0,0) give scale 0.25 and translation (100,200), animated to 1 and 0.
        mDragVideoView.setPivotX(0);
        mDragVideoView.setPivotY(0);
        mDragVideoView.setScaleX((float) originWidth / width);
        mDragVideoView.setScaleY((float) originHeight / height);
        mDragVideoView.setTranslationX(originLeft - location[0]);
        mDragVideoView.setTranslationY(originTop - location[1]);
        mDragVideoView.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(250)
                .withEndAction(() -> {
                    // The pivot goes back to the centre once the view is full size, so any later
                    // scaling happens around the middle.
                    mDragVideoView.setPivotX(width / 2f);
                    mDragVideoView.setPivotY(height / 2f);
                }).start();
    }

    /**
     * Fits the video into the screen keeping its aspect ratio; a rotation of 90 or 270 degrees
     * swaps its sides.
     */
    private void fitVideo(int videoWidth, int videoHeight) {
        int w = videoWidth;
        int h = videoHeight;
        // Example: a 1920x1080 recording with rotateAngle 90 is fitted as 1080 wide by 1920 high.
        if (rotateAngle % 180 != 0) {
            w = videoHeight;
            h = videoWidth;
        }
        int boxWidth = mDragVideoView.getWidth();
        int boxHeight = mDragVideoView.getHeight();
        if (w <= 0 || h <= 0 || boxWidth == 0 || boxHeight == 0) {
            return;
        }
        // The smaller ratio keeps the whole video on screen. Example: an unrotated 1920x1080 video
        // in a 1080x1920 box gives min(0.5625, 1.78) = 0.5625, so the view is 1080x608 and
        // centred.
        float scale = Math.min((float) boxWidth / w, (float) boxHeight / h);
        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.width = Math.round(w * scale);
        params.height = Math.round(h * scale);
        // Gravity only exists on FrameLayout params; other params keep their own placement.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = android.view.Gravity.CENTER;
        }
        mVideoView.setLayoutParams(params);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The Surface wraps the TextureView's texture for the player. Both are freed together in
        // releasePlayer.
        surface = new Surface(surfaceTexture);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(mp -> {
                // Sizes passed by the caller take precedence over those the player reports.
                fitVideo(mediaWidth > 0 ? mediaWidth : mp.getVideoWidth(), mediaHeight > 0 ? mediaHeight : mp.getVideoHeight());
                avi.hide();
                layLoad.setVisibility(View.GONE);
                imgBg.setVisibility(View.GONE);
                if (resumed) {
                    mp.start();
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                avi.hide();
                layLoad.setVisibility(View.GONE);
                ToastUtils.show(getContext(), getString(R.string.load_error));
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                return true;
            });
            // Preparing asynchronously keeps the main thread free; the outcome arrives through the
            // listeners above.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            avi.hide();
            layLoad.setVisibility(View.GONE);
            ToastUtils.show(getContext(), getString(R.string.load_error));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        releasePlayer();
        // Returning true lets the TextureView release the texture itself, since the player has
        // already stopped drawing to it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // The prepared callback (and the error paths) hide layLoad. Before that, the prepared
        // listener starts playback itself once resumed is true.
        if (mediaPlayer != null && layLoad.getVisibility() == View.GONE && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // releasePlayer nulls its fields, so calling it again after the surface was already
        // destroyed does nothing.
        releasePlayer();
        super.onDestroy();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
