package com.vallavel.lida.ui.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Video player view on the shared media engine. setUp(url, screen, objects) sets the video up and
 * startVideo() plays it in this view (stopping any other player first); the engine reports back
 * through JzvdManager's current player. Only one video plays at a time: the static
 * releaseAllVideos() releases all players. The state follows the engine: NORMAL, PREPARING,
 * PLAYING, PAUSE, AUTO_COMPLETE, ERROR.
 */
public abstract class JZVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARING_CHANGING_URL = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    public int state = STATE_NORMAL;
    protected String url;
    protected int screen;
    protected Object[] objects = new Object[0];
    protected int bufferProgress;

    protected final FrameLayout textureViewContainer;
    private TextureView textureView;
    private Surface surface;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the video up: its url, the screen kind and the extra values for the engine.
     */
    public void setUp(String url, int screen, Object... objects) {
        if (this.url != null && this.url.equals(url) && state != STATE_NORMAL) {
            return;
        }
        if (JzvdManager.getCurrentPlayer() == this) {
            release();
        }
        this.url = url;
        this.screen = screen;
        this.objects = objects != null ? objects : new Object[0];
        onStateNormal();
    }

    /**
     * Starts the video: other players stop, and the engine prepares the url on this view's surface.
     */
    public void startVideo() {
        if (url == null || url.isEmpty()) {
            return;
        }
        releaseAllVideos();
        JzvdManager.setPrimaryPlayer(this);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        state = STATE_PREPARING;
        onStatePreparing();
    }

    /**
     * Stops every player and frees the engine.
     */
    public static void releaseAllVideos() {
        JzvdManager.releaseAll();
    }

    /**
     * Handles a back press for the players: true when it closed a full-screen player. These
     * players never leave their view, so there is none to close.
     */
    public static boolean backPress() {
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (JzvdManager.getCurrentPlayer() != this) {
            return;
        }
        MediaInterface engine = GlobalPlayerState.getInstance().mediaInterface;
        if (surface == null) {
            engine.release();
            engine.url = url;
            engine.params = objects;
            engine.prepare();
        } else {
            surface.release();
        }
        surface = new Surface(surfaceTexture);
        engine.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Frees the engine if this player owns it, and goes back to the set-up state.
     */
    public void release() {
        if (JzvdManager.getPrimaryPlayer() == this || JzvdManager.getSecondaryPlayer() == this) {
            GlobalPlayerState.getInstance().mediaInterface.release();
        }
        textureViewContainer.removeAllViews();
        textureView = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        state = STATE_NORMAL;
        onStateNormal();
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            GlobalPlayerState.getInstance().mediaInterface.pause();
            state = STATE_PAUSE;
            onStatePause();
        }
    }

    public void resume() {
        if (state == STATE_PAUSE) {
            GlobalPlayerState.getInstance().mediaInterface.start();
            state = STATE_PLAYING;
            onStatePlaying();
        }
    }

    public void onPrepared() {
        state = STATE_PLAYING;
        onStatePlaying();
    }

    public void setBufferProgress(int percent) {
        bufferProgress = percent;
    }

    public void onAutoCompletion() {
        state = STATE_AUTO_COMPLETE;
        GlobalPlayerState.getInstance().mediaInterface.release();
        textureViewContainer.removeAllViews();
        onStateAutoComplete();
    }

    public void onError(int what, int extra) {
        // MediaPlayer reports 38 and -38 for calls made in a passing state; they are not failures.
        if (what == 38 || extra == -38 || what == -38 || extra == 38) {
            return;
        }
        state = STATE_ERROR;
        GlobalPlayerState.getInstance().mediaInterface.release();
        onStateError();
    }

    public void onInfo(int what, int extra) {
    }

    public void onSeekComplete() {
    }

    /**
     * Fits the picture into the view, keeping the video's proportions.
     */
    public void onVideoSizeChanged() {
        if (textureView == null) {
            return;
        }
        int videoWidth = GlobalPlayerState.getInstance().videoWidth;
        int videoHeight = GlobalPlayerState.getInstance().videoHeight;
        int width = getWidth();
        int height = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min((float) width / videoWidth, (float) height / videoHeight);
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        lp.width = (int) (videoWidth * scale);
        lp.height = (int) (videoHeight * scale);
        lp.gravity = Gravity.CENTER;
        textureView.setLayoutParams(lp);
    }

    protected long getCurrentPosition() {
        return state == STATE_PLAYING || state == STATE_PAUSE
                ? GlobalPlayerState.getInstance().mediaInterface.getCurrentPosition() : 0;
    }

    protected long getDuration() {
        return state == STATE_PLAYING || state == STATE_PAUSE
                ? GlobalPlayerState.getInstance().mediaInterface.getDuration() : 0;
    }

    protected abstract void onStateNormal();

    protected abstract void onStatePreparing();

    protected abstract void onStatePlaying();

    protected abstract void onStatePause();

    protected abstract void onStateAutoComplete();

    protected abstract void onStateError();
}
