/*
 * Plays one audio source named by a start intent and reports where playback stood when the last
 * client unbinds. Each start command reads the "name" extra as the data source and an optional
 * "position" extra as a start offset. It then replaces any existing MediaPlayer with a new one. On
 * unbind, the current position is posted on RxBus and the player is released.
 */
package com.vallavel.lida.ui.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class musicService extends Service {
    /**
     * Replaced on every start command. It is left null when setting the source or preparing fails.
     */
    public MediaPlayer player;
    private IBinder binder=new LocalBinder();
    private int position;
    private String songName;
    /**
     * Has no members; binding only hands back this object.
     */
    public class LocalBinder extends Binder{

    }

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }


    /**
     * Starts playback and then seeks only when the offset is positive, in the milliseconds
     * MediaPlayer.seekTo uses.
     */
    private final class SeekOnPreparedListener implements MediaPlayer.OnPreparedListener {
        private int startPosition;
        public SeekOnPreparedListener(int position){
            this.startPosition = position;
        }
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            player.start();
            if(startPosition>0){
                player.seekTo(startPosition);
            }
        }
    }

    /**
     * The previous player is released before a new one is built, so only one plays at a time.
     * prepare() runs synchronously before the listener is attached.
     */
    private void startPlayback(int startPosition) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.reset();
            player.setDataSource(songName);
            player.prepare();
            player.setOnPreparedListener(new SeekOnPreparedListener(startPosition));
        } catch (Exception e1) {
            e1.printStackTrace();
            player.release();
            player = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no source, so nothing is played.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        songName = intent.getStringExtra("name");
        String string = intent.getStringExtra("position");
        int startPosition =0;
        // The offset is read with Integer.parseInt, so "15000" starts playback 15 seconds in. A
        // missing extra starts at 0.
        if(string!=null){
            position = Integer.parseInt(string);
            startPosition=position;
        }
        startPlayback(startPosition);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if(player!=null){
            // The position is sent as a string of milliseconds, with message code 53 and "1" as
            // the other argument.
            String currentTime = String.valueOf(player.getCurrentPosition());
            Log.e("sadhjdak","--onUnbind--"+currentTime);
            RxBus.getInstance().post(new EventMessage(53,"1",currentTime));
            player.release();
        }
        return super.onUnbind(intent);
    }
}
