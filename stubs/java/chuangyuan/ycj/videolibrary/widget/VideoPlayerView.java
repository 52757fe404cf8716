// Stand-in for VideoPlayModule (chuangyuan.ycj.videolibrary), which no registry serves: the view a
// video plays on (a SurfaceView), with a preview image shown until playback starts and a tap
// target that starts playback.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VideoPlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private final ImageView previewImage;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xff000000);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        previewImage.setVisibility(GONE);
        addView(previewImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setPreviewImage(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
        previewImage.setVisibility(bitmap != null ? VISIBLE : GONE);
    }

    /** Hides the preview once the video shows. */
    public void hidePreview() {
        previewImage.setVisibility(GONE);
    }
}
