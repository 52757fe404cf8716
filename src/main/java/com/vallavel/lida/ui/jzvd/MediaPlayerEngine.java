/*
 * Drives an Android MediaPlayer for the video player widgets. prepare builds a fresh MediaPlayer
 * from the inherited url and params, registers this object for all seven listener types and
 * prepares asynchronously. Each callback other than onPrepared is reposted to the shared handler.
 * There it is forwarded to whichever player JzvdManager reports as current when the posted task
 * runs. start, pause and setSurface use mediaPlayer directly, so they expect prepare to have
 * created it.
 */
package com.vallavel.lida.ui.jzvd;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import java.lang.reflect.Method;
import java.util.Map;

public class MediaPlayerEngine extends MediaInterface implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer
        .OnVideoSizeChangedListener {

    /**
     * Created in prepare. release, getCurrentPosition and getDuration accept it still being null,
     * and the two getters return 0 in that case.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void seekTo(long time) {
        try {
            // The millisecond position is narrowed to int because MediaPlayer.seekTo takes an int.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {  //Will throw an IllegalStateException if the internal player engine has not been initialized or has been released.
            e.printStackTrace();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void prepare() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // params[1] must be a Boolean when present. Any other type throws ClassCastException,
            // which the catch below reports as an error, so the player is never prepared.
            if (params.length > 1) {
                mediaPlayer.setLooping((Boolean) params[1]);
            }
            mediaPlayer.setOnPreparedListener(MediaPlayerEngine.this);
            mediaPlayer.setOnCompletionListener(MediaPlayerEngine.this);
            mediaPlayer.setOnBufferingUpdateListener(MediaPlayerEngine.this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(MediaPlayerEngine.this);
            mediaPlayer.setOnErrorListener(MediaPlayerEngine.this);
            mediaPlayer.setOnInfoListener(MediaPlayerEngine.this);
            mediaPlayer.setOnVideoSizeChangedListener(MediaPlayerEngine.this);
            Class<MediaPlayer> clazz = MediaPlayer.class;
            //通过反射拿到MediaPlayer对象的setDataSource方法，该方法需要两个参数
            Method method = clazz.getDeclaredMethod("setDataSource", new Class[]{String.class, Map.class});
            // When params[2] is present it becomes the Map argument; otherwise null is passed.
            if (params.length > 2) {
                method.invoke(mediaPlayer, url.toString(), params[2]);//这里也需要将传入的Map参数传给setDataSource方法
            } else {
                method.invoke(mediaPlayer, url.toString(), null);
            }

            // Returns at once. Success arrives later through onPrepared and failure through
            // onError.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Setup failures take the same path as playback errors, so the current player's
            // onError receives MEDIA_ERROR_UNKNOWN as both what and extra.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNKNOWN);
        }
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        // MediaPlayer can call back on another thread, so the update runs as a task on the shared
        // handler. The current player is looked up when that task runs, not when the event
        // arrived, and the update is skipped if no player is current.
        GlobalPlayerState.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdManager.getCurrentPlayer() != null)
                    JzvdManager.getCurrentPlayer().setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        GlobalPlayerState.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdManager.getCurrentPlayer() != null)
                    JzvdManager.getCurrentPlayer().onAutoCompletion();
            }
        });
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        GlobalPlayerState.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdManager.getCurrentPlayer() != null)
                    JzvdManager.getCurrentPlayer().onError(what, extra);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        GlobalPlayerState.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdManager.getCurrentPlayer() != null) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) { // rendering start is only handled while still preparing
                        // For video, the first rendered frame moves the UI player out of a
                        // preparing state. Rendering-start events that arrive in any other state
                        // are dropped.
                        if (JzvdManager.getCurrentPlayer().state == JZVideoPlayer.STATE_PREPARING
                                || JzvdManager.getCurrentPlayer().state == JZVideoPlayer.STATE_PREPARING_CHANGING_URL) {
                            JzvdManager.getCurrentPlayer().onPrepared();
                        }
                    } else {
                        JzvdManager.getCurrentPlayer().onInfo(what, extra);
                    }

                }
            }
        });
        // Returning false reports the info event as not handled by this listener.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as preparation finishes, before the UI player hears anything.
        mp.start();
        // In case of audio , we start without buffering.
        if (url.toString().toLowerCase().contains("mp3") || url.toString().toLowerCase().contains("wav")) {
            // Any url containing "mp3" or "wav" anywhere, in any letter case, takes this branch,
            // for example ".../clip.MP3". Other media wait for the rendering-start info in onInfo.
            GlobalPlayerState.getInstance().handler.post(new Runnable() {
                @Override
                public void run() {
                    if (JzvdManager.getCurrentPlayer() != null)
                        JzvdManager.getCurrentPlayer().onPrepared();
                }
            });
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        GlobalPlayerState.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdManager.getCurrentPlayer() != null)
                    JzvdManager.getCurrentPlayer().onSeekComplete();
            }
        });
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, final int width, final int height) {
        // The size is stored in the shared state before the post, so the player's
        // onVideoSizeChanged can read the new width and height.
        GlobalPlayerState.getInstance().videoWidth = width;
        GlobalPlayerState.getInstance().videoHeight = height;
        GlobalPlayerState.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdManager.getCurrentPlayer() != null)
                    JzvdManager.getCurrentPlayer().onVideoSizeChanged();
            }
        });
    }

}
