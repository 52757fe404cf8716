// Stand-in for PictureSelector 2.x (com.luck.picture.lib): one chosen file, by path, with its
// duration in milliseconds for audio and video.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private long duration;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
