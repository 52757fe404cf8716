package com.tellelia.ui.mvp.model;

import android.media.MediaPlayer;

/**
 * Audio kept playing after its screen closes: the player itself, what it plays (cover, title,
 * author, total time ztime in ms) and where it came from (type, the id key such as "article_id"
 * with its id, and one extra value: a share type or a topic id). isplay is true while it plays.
 */
public class AudioSaveNews {

    public MediaPlayer audioplayer;
    public String image;
    public String title;
    public String author;
    public int ztime;
    public int type;
    public String key;
    public String id;
    public String extra;
    public boolean isplay;

    public AudioSaveNews(MediaPlayer audioplayer, String image, String title, String author, int ztime,
                         int type, String key, String id, String extra) {
        this.audioplayer = audioplayer;
        this.image = image;
        this.title = title;
        this.author = author;
        this.ztime = ztime;
        this.type = type;
        this.key = key;
        this.id = id;
        this.extra = extra;
        try {
            this.isplay = audioplayer != null && audioplayer.isPlaying();
        } catch (IllegalStateException e) {
            // A released player is not playing.
            this.isplay = false;
        }
    }
}
