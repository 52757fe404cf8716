package com.vallavel.lida.ui.jzvd;

import android.view.Surface;

/**
 * The media engine under the video players: it plays url, with the player's extra values in
 * params (params[1] a Boolean for looping, params[2] a Map of request headers).
 */
public abstract class MediaInterface {

    public Object url;
    public Object[] params = new Object[0];

    public abstract void start();

    public abstract void prepare();

    public abstract void pause();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);
}
