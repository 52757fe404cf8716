/*
 * A VideoView that takes all the space its parent offers instead of sizing itself to the video's
 * aspect ratio. The key and prepared-listener overrides only pass through to VideoView.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class HighEndVideoView extends VideoView {
    public HighEndVideoView(Context context) {
        super(context);
    }

    public HighEndVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighEndVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the given 0 for
     * UNSPECIFIED. So a parent offering at most 1080 by 600 gets a 1080 by 600 view, whatever the
     * video's shape.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
//你的VideoView 大小
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

    }


    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }
}
