// Stand-in for VideoPlayModule (chuangyuan.ycj.videolibrary), which no registry serves: plays one
// uri with android.media.MediaPlayer on a VideoPlayerView's surface, following the activity's
// lifecycle calls, and tells the VideoInfoListener how it goes.
package chuangyuan.ycj.videolibrary.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class ExoUserPlayer {
    private final VideoPlayerView view;
    private final String uri;
    private final VideoInfoListener listener;
    private final Player player = new Player();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean resumeOnStart;
    private long pendingPosition = -1;
    private float volume = 1f;

    /**
     * The whole view acts as the play button here; the library's player view has its own
     * controller with a play button and seek bar, which this stub lacks.
     */
    ExoUserPlayer(VideoPlayerView view, String uri, View.OnClickListener onPlayClickListener,
                  VideoInfoListener listener) {
        this.view = view;
        this.uri = uri;
        this.listener = listener;
        if (view != null) {
            view.setOnClickListener(v -> {
                if (onPlayClickListener != null) onPlayClickListener.onClick(v);
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) startPlayer();
            });
            view.getSurfaceView().getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (mediaPlayer != null) mediaPlayer.setDisplay(null);
                }
            });
        }
    }

    /** Starts (or resumes) playback; the first call loads the uri. */
    public ExoUserPlayer startPlayer() {
        playWhenReady = true;
        if (mediaPlayer == null) {
            load();
        } else if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (listener != null) listener.isPlaying(true);
        }
        return this;
    }

    private void load() {
        if (uri == null) return;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(volume, volume);
        prepared = false;
        try {
            mediaPlayer.setDataSource(uri);
        } catch (Exception e) {
            if (listener != null) listener.onPlayerError(null);
            return;
        }
        if (view != null && view.getSurfaceView().getHolder().getSurface() != null
                && view.getSurfaceView().getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(view.getSurfaceView().getHolder());
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (listener != null) listener.onLoadingChanged();
            if (pendingPosition >= 0) {
                mp.seekTo((int) pendingPosition);
                pendingPosition = -1;
            }
            if (playWhenReady) {
                mp.start();
                if (view != null) view.hidePreview();
                if (listener != null) {
                    listener.onPlayStart(mp.getCurrentPosition());
                    listener.isPlaying(true);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.isPlaying(false);
                listener.onPlayEnd();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onPlayerError(null);
            return true;
        });
        if (listener != null) listener.onLoadingChanged();
        mediaPlayer.prepareAsync();
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : Math.max(pendingPosition, 0);
    }

    /** The length in milliseconds, 0 until the media is loaded. */
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public void setPosition(long positionMs) {
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        } else {
            pendingPosition = positionMs;
        }
    }

    /**
     * Hands out the stub's own Player, which offers only setVolume; the library returns its
     * ExoPlayer instance here.
     */
    public Player getPlayer() {
        return player;
    }

    public void onResume() {
        if (resumeOnStart) {
            resumeOnStart = false;
            startPlayer();
        }
    }

    public void onPause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumeOnStart = true;
            if (listener != null) listener.isPlaying(false);
        }
        playWhenReady = resumeOnStart;
    }

    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        playWhenReady = false;
    }

    /**
     * Only asks the view to lay out again; the library switches its view between full-screen and
     * normal layouts on rotation.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (view != null) view.requestLayout();
    }

    /**
     * Back in landscape returns the activity to portrait and answers false; otherwise answers true,
     * meaning the screen may close.
     */
    public boolean onBackPressed() {
        Activity activity = activity();
        if (activity != null && activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return true;
    }

    private Activity activity() {
        Context c = view != null ? view.getContext() : null;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** What getPlayer() hands out: the volume of the playing media (0 to 1). */
    public class Player {
        public void setVolume(float volume) {
            ExoUserPlayer.this.volume = Math.max(0f, Math.min(1f, volume));
            if (mediaPlayer != null) mediaPlayer.setVolume(ExoUserPlayer.this.volume, ExoUserPlayer.this.volume);
        }
    }
}
