package com.vallavel.lida.ui.jzvd;

import android.os.Handler;
import android.os.Looper;

/**
 * The one media engine that all video players share, the main-thread handler that its callbacks
 * are posted to, and the size of the video it plays.
 */
public class GlobalPlayerState {

    private static GlobalPlayerState instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MediaInterface mediaInterface = new MediaPlayerEngine();
    public int videoWidth;
    public int videoHeight;

    public static synchronized GlobalPlayerState getInstance() {
        if (instance == null) {
            instance = new GlobalPlayerState();
        }
        return instance;
    }
}
