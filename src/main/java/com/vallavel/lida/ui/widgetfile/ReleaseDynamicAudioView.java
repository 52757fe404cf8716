/*
 * Plays a local audio file behind a play icon and a frame animation. togglePlay starts or stops a
 * MediaPlayer, and startFrames and stopFrames run the AnimationDrawable set behind imgPlayAmin.
 * readyToPlay, mediaPlayer and animation are shared across calls, and each start replaces the
 * player and the animation. The getters expose the child views so the host can attach its own
 * click handlers.
 */
package com.vallavel.lida.ui.widgetfile;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

import java.io.File;

public class ReleaseDynamicAudioView extends LinearLayout {
    private BaseActivity callback;

    public ReleaseDynamicAudioView(Context context) {
        this(context, null);
    }

    public ReleaseDynamicAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaseDynamicAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            callback = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_release_dynamci_audio, this);
        layPlay = findViewById(R.id.lay_paly);
        imgPlay = findViewById(R.id.img_paly);
        imgPlayAmin = findViewById(R.id.img_paly_amin);
        tvSoundtime = findViewById(R.id.tv_soundtime);
        imgDelete = findViewById(R.id.img_delete);
    }

    /**
     * Stays null until the first start, which makes both frame helpers return early, and is
     * replaced on every start.
     */
    AnimationDrawable animation;

    /**
     * Does nothing when no animation exists yet or when it is already running.
     */
    protected void startFrames() {
        if (animation == null) {
            return;
        }
        if (!animation.isRunning()) {
            animation.start();
        }
    }

    private boolean readyToPlay = true;
    MediaPlayer mediaPlayer;

    /**
     * Alternates between start and stop on each call, tracked by readyToPlay; a start that fails
     * leaves it ready to start again. Every start builds a fresh MediaPlayer for Path. The
     * completion listener resets only the icon and animation, not readyToPlay, so after a clip
     * ends on its own the next call just re-arms the flag.
     */
    public void togglePlay(String Path) {
        if (readyToPlay) {
            // A new AnimationDrawable is built for each start and set as imgPlayAmin's background,
            // so startFrames runs the drawable that is on screen.
            animation = (AnimationDrawable) getResources().getDrawable(R.drawable.bullet_anim);

            imgPlayAmin.setBackgroundDrawable(animation);
            readyToPlay = false;
            // Any earlier player is released before a new one is created, so at most one
            // MediaPlayer is held at a time.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            File sdcard = new File(Path);
            try {
                mediaPlayer.setDataSource(sdcard.getAbsolutePath());
                // prepare() blocks until the player is ready, so start() can follow at once. If
                // setDataSource or prepare throws, the icon stays unchanged and the frames do not
                // start.
                mediaPlayer.prepare();
                mediaPlayer.start();
                imgPlay.setImageResource(R.drawable.palystop);
                startFrames();
            } catch (Exception e) {
                e.printStackTrace();
                readyToPlay = true;
            }
            mediaPlayer.setOnCompletionListener(mp -> {
                imgPlay.setImageResource(R.drawable.paly);
                stopFrames();
            });
        } else {
            // On the stop path, the icon and frames are reset only if audio is still playing. The
            // player is released and cleared either way.
            readyToPlay = true;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                stopFrames();
                imgPlay.setImageResource(R.drawable.paly);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * After stopping, the background is set to the still sounda drawable instead of being left on
     * the current frame.
     */
    protected void stopFrames() {
        if (animation == null) {
            return;
        }
        if (animation.isRunning()) {
            animation.stop();
            imgPlayAmin.setBackgroundResource(R.drawable.sounda);
        }
    }

    private LinearLayout layPlay;
    private ImageView imgPlay;
    private ImageView imgPlayAmin;
    private TextView tvSoundtime;
    private ImageView imgDelete;

    public ImageView getImgDelete() {
        return imgDelete;
    }

    public ImageView getImgPaly() {
        return imgPlay;
    }

    public ImageView getImgPalyAmin() {
        return imgPlayAmin;
    }

    public LinearLayout getLayPaly() {
        return layPlay;
    }

    public TextView getTvSoundtime() {
        return tvSoundtime;
    }
}
