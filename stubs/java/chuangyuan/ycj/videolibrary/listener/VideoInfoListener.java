// Stand-in for VideoPlayModule (chuangyuan.ycj.videolibrary), which no registry serves: told how
// playback goes. ExoPlaybackException comes from the served exoplayer-core artifact; this player
// has no ExoPlayer, so its errors arrive as null.
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VideoInfoListener {
    void onPlayStart(long currPosition);

    void onLoadingChanged();

    void onPlayerError(ExoPlaybackException e);

    void onPlayEnd();

    void isPlaying(boolean playWhenReady);
}
