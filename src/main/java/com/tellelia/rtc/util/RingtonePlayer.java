/*
 * Plays and stops a looping sound on a MediaPlayer that the caller creates and keeps. play resets
 * the player before loading, so a second play replaces the sound, and stop leaves the player
 * reset, ready for the next play.
 */
package com.tellelia.rtc.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * 来电响铃：用页面自己的 MediaPlayer 循环播放铃声，挂断或接通时停止
 */
public class RingtonePlayer {

    public static void play(Context context, MediaPlayer player, Uri uri) {
        if (player == null || uri == null) {
            return;
        }
        try {
            player.reset();
            player.setDataSource(context, uri);
            // The stream type must be set before prepare to take effect; the ring stream follows
            // the ringer volume.
            player.setAudioStreamType(AudioManager.STREAM_RING);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e("RingtonePlayer", "play: " + e.getMessage());
        }
    }

    public static void stop(MediaPlayer player) {
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        } catch (IllegalStateException e) {
            Log.e("RingtonePlayer", "stop: " + e.getMessage());
        }
    }
}
