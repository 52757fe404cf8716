/*
 * Plays a voice clip in a row made of a play/stop button, a frame animation and a duration label.
 * setData creates a fresh MediaPlayer for the url and prepares it asynchronously, then writes the
 * length in whole seconds to the label. It also installs a tap handler that switches between
 * playing and pausing using flag. start and stop act on the frame animation only when it is not
 * already in the requested state.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;

public class ConditionSoundView extends AutoLinearLayout {
    private BaseActivity view;
    private ImageView soundplay;
    private ImageView soundamin;
    AnimationDrawable frameAnim;
    private TextView soundtime;
    /**
     * true means the next tap starts playback. A start sets it to false, and a pause tap or the
     * end of the clip sets it back to true.
     */
    private boolean flag = true;
    /**
     * One player per view: each setData releases the previous player before making a new one.
     */
    private MediaPlayer mediaPlayer;

    public ConditionSoundView(Context context) {
        this(context, null);
    }

    public ConditionSoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionSoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inflate(context, R.layout.widget_condition_sound, this);
        soundplay = findViewById(R.id.sound_iv);
        soundamin = findViewById(R.id.soundamin_tv);
        soundtime = findViewById(R.id.soundtime_tv);

        setBackgroundResource(R.drawable.bg_video_paly);
    }

    /**
     * If setDataSource throws IOException, the duration text is left as it was. The click handler
     * is still installed. The duration text is set once the clip has been prepared.
     */
    public void setData(String soundaddress) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            // 设置指定的流媒体地址
            mediaPlayer.setDataSource(soundaddress);
            mediaPlayer.setOnPreparedListener(mp -> {
                // getDuration is in milliseconds. For example, 7450 ms gives 7.45, floored to 7,
                // shown as "07''", while 12000 ms gives "12''".
                int countingTime = (int) Math.floor(mp.getDuration() / 1000.0);
                String soundtime1 = countingTime < 10 ? "0" + countingTime + "''" : countingTime + "''";
                soundtime.setText(soundtime1);
            });
            mediaPlayer.prepareAsync();// 下载音频，异步操作
        } catch (IOException e) {
            e.printStackTrace();
        }

        soundplay.setOnClickListener((View v) -> {
            // A new animation drawable is loaded and attached on every tap, before start or stop
            // runs.
            frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.bullet_anim);
            soundamin.setBackgroundDrawable(frameAnim);
            if (flag) {
                flag = false;
                try {
                    // If start throws, for example because the clip is not yet prepared, the
                    // exception is printed and the icon and animation are not switched.
                    mediaPlayer.start();
                    soundplay.setImageResource(R.drawable.palystop);
                    start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Registered on each play tap. When the clip ends it restores the play icon, stops
                // the animation and resets flag.
                mediaPlayer.setOnCompletionListener(mp -> {
                    soundplay.setImageResource(R.drawable.paly);
                    stop();
                    flag = true;
                });
            } else {
                flag = true;
                // A pause tap resets flag in any case, but it pauses, stops the animation and
                // swaps the icon only while audio is actually playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    stop();
                    soundplay.setImageResource(R.drawable.paly);
                }
            }
        });
    }

    protected void start() {
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.start();
        }
    }

    protected void stop() {
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
    }
}
