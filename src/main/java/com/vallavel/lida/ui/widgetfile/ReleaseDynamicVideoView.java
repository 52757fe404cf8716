/*
 * Previews a chosen video. setVideoPath takes one frame as the cover, saves that frame as a JPEG
 * on external storage and returns the file's path. It then wires the play button to play the video
 * in a HighEndVideoView. While a video plays, canPlay ignores further taps until the completion
 * listener restores the cover and the button.
 */
package com.vallavel.lida.ui.widgetfile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.helper.VideoThumbnailUtil;
import com.vallavel.lida.ui.widget.HighEndVideoView;
import com.tellelia.common.mvp.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ReleaseDynamicVideoView extends LinearLayout {
    private BaseActivity callback;

    public ReleaseDynamicVideoView(Context context) {
        this(context, null);
    }

    public ReleaseDynamicVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaseDynamicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            callback = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_release_dyna_video, this);
        frameVideo = findViewById(R.id.frame_video);
        surfaceview = findViewById(R.id.surfaceview);
        imageBgBlack = findViewById(R.id.image_bg_black);
        tvDel = findViewById(R.id.tv_del);
        imagePlayer = findViewById(R.id.image_player);

    }

    private HighEndVideoView surfaceview;
    private TextView tvDel;

    private ImageView imageBgBlack;
    private FrameLayout frameVideo;
    private ImageView imagePlayer;

    /**
     * Returns "" for a null bitmap, the file path on success, and null if the file cannot be
     * opened or the write fails. The file name is the current time in milliseconds plus ".jpg",
     * for example 123456789.jpg.
     */
    @SuppressLint("WrongThread")
    public String saveBitmap(Bitmap mBitmap) {
        if (mBitmap == null) {
            return "";
        }
        File f = null;
        File sdCardDir = Environment.getExternalStorageDirectory();
        f = new File(sdCardDir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fOut;
            fOut = new FileOutputStream(f);

            try {
                // Writes the JPEG at quality 90 out of 100. The finally block closes the stream a
                // second time and ignores any failure there.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                fOut.flush();
                fOut.close();
                return f.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fOut.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String videoPath;
    private boolean canPlay = true;

    public String setVideoPath(final String Path) {
        Bitmap bitmap = VideoThumbnailUtil.extractVideoFrame(Path, 1);
        imageBgBlack.setImageBitmap(bitmap);
        // The same bitmap both fills the cover and is saved. The returned string is exactly what
        // saveBitmap produced, so callers may get "" or null.
        videoPath = saveBitmap(bitmap);
        // The listener captures Path, so each call points the play button at the new video.
        imagePlayer.setOnClickListener(v -> {
            if (canPlay) {
                // The cover is hidden with GONE and the button with INVISIBLE, so the button keeps
                // its layout space during playback.
                imageBgBlack.setVisibility(GONE);
                imagePlayer.setVisibility(INVISIBLE);
                canPlay = false;
                surfaceview.setVideoURI(Uri.parse(Path));
                surfaceview.start();
                surfaceview.setOnCompletionListener(mp -> {
                    imageBgBlack.setVisibility(VISIBLE);
                    imagePlayer.setVisibility(VISIBLE);
                    canPlay = true;
                });
                // Both listeners are attached again on every accepted tap. Once the video is
                // prepared, the video view's own background is removed.
                surfaceview.setOnPreparedListener(mp -> surfaceview.setBackground(null));
            }
        });
        return videoPath;
    }

    public ImageView getImageBgBlack() {
        return imageBgBlack;
    }

    public ImageView getImagePlayer() {
        return imagePlayer;
    }

    public HighEndVideoView getSurfaceview() {
        return surfaceview;
    }

    public TextView getTvDel() {
        return tvDel;
    }
}
