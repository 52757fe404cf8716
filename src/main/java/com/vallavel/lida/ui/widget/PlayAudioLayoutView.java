/*
 * Inflates the videoplayview layout and exposes its audio player pieces through getters: the voice
 * container, animated image, action text, seek bar and start and end time labels. The class holds
 * no playback logic of its own; callers drive these child views.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class PlayAudioLayoutView extends LinearLayout {

    private BaseActivity view;
    private LinearLayout lineaiconNewAudioPlayrVoice;
    private ImageView imageGif;
    private TextView tvActionContent;
    private SeekBar progressbar;
    private TextView tvStartTime;
    private TextView tvAudioEndTime;

    public PlayAudioLayoutView(Context context) {
        this(context, null);
    }

    public PlayAudioLayoutView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PlayAudioLayoutView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet, defStyleAttr);
    }

    /**
     * Children are looked up once here, so each getter returns the same instance for the life of
     * the view and is usable right after construction.
     */
    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.videoplayview, this);
        lineaiconNewAudioPlayrVoice = findViewById(R.id.lineaicon_new_audio_playr_voice);
        imageGif = findViewById(R.id.image_gif);
        tvActionContent = findViewById(R.id.tv_action_content);
        progressbar = findViewById(R.id.progressbar);
        tvStartTime = findViewById(R.id.tv_startTime);
        tvAudioEndTime = findViewById(R.id.tv_audio_end_time);
    }

    public ImageView getImageGif() {
        return imageGif;
    }

    public LinearLayout getLineaiconNewAudioPlayrVoice() {
        return lineaiconNewAudioPlayrVoice;
    }

    /**
     * Exposed as a SeekBar, so callers can both show progress and receive user seeks.
     */
    public SeekBar getProgressbar() {
        return progressbar;
    }

    public TextView getTvActionContent() {
        return tvActionContent;
    }

    public TextView getTvAudioEndTime() {
        return tvAudioEndTime;
    }

    public TextView getTvStartTime() {
        return tvStartTime;
    }
}
