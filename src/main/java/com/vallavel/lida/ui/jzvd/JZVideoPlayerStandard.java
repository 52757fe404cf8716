/*
 * Builds a video player's controls in code and keeps them in step with the playback state that the
 * parent class reports through the onState* callbacks. Each callback only shows, hides or relabels
 * the cover, the button, the spinner and the seek bar. While the state is playing, progressTask
 * refreshes the bar every TICK ms. The bar works in percent of the duration, and a drag seeks
 * through the media interface held by GlobalPlayerState.
 */
package com.vallavel.lida.ui.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The video player with its controls: the cover picture (getThumbImageView) until the video plays,
 * a round play/pause button in the middle, a spinner while it loads, and a seek bar at the bottom
 * that shows the played and buffered parts and seeks when dragged.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    /**
     * Delay in milliseconds between two progress refreshes while playing.
     */
    private static final int TICK = 500;

    private final ImageView thumbImageView;
    private final TextView startButton;
    private final ProgressBar loading;
    private final SeekBar seekBar;
    /**
     * Converts the position to a percent, e.g. 30000 of 120000 ms gives 30000 * 100 / 120000 = 25.
     * The duration check avoids dividing by zero before the length is known. bufferProgress is
     * copied as it is, so it must use the same 0–100 scale. The task reposts itself only in
     * STATE_PLAYING, so it ends by itself after a pause.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            long duration = getDuration();
            if (duration > 0) {
                seekBar.setProgress((int) (getCurrentPosition() * 100 / duration));
            }
            seekBar.setSecondaryProgress(bufferProgress);
            if (state == STATE_PLAYING) {
                postDelayed(this, TICK);
            }
        }
    };

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int size = dp(56);
        startButton = new TextView(context);
        startButton.setGravity(Gravity.CENTER);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#80000000"));
        startButton.setBackground(circle);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        // Taps are ignored while preparing, so a second tap during loading cannot start the video
        // again; any state other than playing or paused starts it.
        startButton.setOnClickListener(v -> {
            if (state == STATE_PLAYING) {
                pause();
            } else if (state == STATE_PAUSE) {
                resume();
            } else if (state != STATE_PREPARING) {
                startVideo();
            }
        });

        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(size, size, Gravity.CENTER));

        seekBar = new SeekBar(context);
        // A maximum of 100 makes the progress values percentages, which both progressTask and the
        // seek calculation rely on.
        seekBar.setMax(100);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        barParams.bottomMargin = dp(4);
        addView(seekBar, barParams);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Stops the refresh during a drag so the task does not pull the thumb back under
                // the finger.
                removeCallbacks(progressTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                long duration = getDuration();
                if (duration > 0) {
                    // Maps the percent back to milliseconds, e.g. 25 of a 120000 ms video seeks to
                    // 30000. Multiplying before dividing keeps precision in the long arithmetic.
                    GlobalPlayerState.getInstance().mediaInterface.seekTo(duration * bar.getProgress() / 100);
                }
                // Refreshing restarts only in the playing state; a paused player keeps the dragged
                // position shown.
                if (state == STATE_PLAYING) {
                    post(progressTask);
                }
            }
        });
        // Runs last, because it touches every child view created above.
        onStateNormal();
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }

    @Override
    protected void onStateNormal() {
        removeCallbacks(progressTask);
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        startButton.setText("\u25B6");
        loading.setVisibility(GONE);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        seekBar.setVisibility(GONE);
    }

    @Override
    protected void onStatePreparing() {
        startButton.setVisibility(GONE);
        loading.setVisibility(VISIBLE);
    }

    @Override
    protected void onStatePlaying() {
        thumbImageView.setVisibility(GONE);
        loading.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
        startButton.setText("\u275A\u275A");
        seekBar.setVisibility(VISIBLE);
        // Removing first keeps repeated playing callbacks from running two refresh loops at once.
        removeCallbacks(progressTask);
        post(progressTask);
    }

    @Override
    protected void onStatePause() {
        removeCallbacks(progressTask);
        startButton.setText("\u25B6");
    }

    @Override
    protected void onStateAutoComplete() {
        removeCallbacks(progressTask);
        // Fills the bar, since the last refresh may have stopped short of 100.
        seekBar.setProgress(100);
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        startButton.setText("\u21BB");
    }

    @Override
    protected void onStateError() {
        removeCallbacks(progressTask);
        loading.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
        startButton.setText("\u21BB");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending refresh so it cannot run on a view that has left the window.
        removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        // Converts density-independent pixels to pixels, truncating toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
