// Stand-in for VideoPlayModule (chuangyuan.ycj.videolibrary), which no registry serves: builds the
// player of a VideoPlayerView.
package chuangyuan.ycj.videolibrary.video;

import android.view.View;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class VideoPlayerManager {

    public static class Builder {
        private final int type;
        private final VideoPlayerView view;
        private String uri;
        private View.OnClickListener onPlayClickListener;
        private VideoInfoListener videoInfoListener;

        /** type 0 plays one file; 1 is the list-item player. Both play the same way here. */
        public Builder(int type, VideoPlayerView view) {
            this.type = type;
            this.view = view;
        }

        public Builder setPlayUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setOnPlayClickListener(View.OnClickListener listener) {
            this.onPlayClickListener = listener;
            return this;
        }

        public Builder addVideoInfoListener(VideoInfoListener listener) {
            this.videoInfoListener = listener;
            return this;
        }

        public ExoUserPlayer create() {
            return new ExoUserPlayer(view, uri, onPlayClickListener, videoInfoListener);
        }
    }
}
