/*
 * Two static helpers. checkMessage combines the system notification setting, the app version code
 * and two values kept through SpUtils into a yes or no answer. getVideoManager builds an
 * ExoUserPlayer for a view and URI and starts playback.
 */
package com.vallavel.lida.ui.widget.utils;

import android.content.Context;
import android.text.TextUtils;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.tellelia.utils.SpUtils;
import com.tellelia.utils.AppInfoUtils;

public class WebViewCommonView {

    /**
     * Returns true when notifications are off and closeMessage is not "close". It also returns
     * true on the first call after the version code changes. For example, with stored 5 and
     * current 6, closeMessage is reset to "open", messageCode becomes 6, and the result is true. A
     * stored 0 is replaced by the current code first, so no change is seen.
     */
    public static boolean checkMessage(Context context) {
        boolean isNotification = OpenNotifitionUtils.isNotificationEnabled(context);
        int code = AppInfoUtils.getVersionCode(context);

        SpUtils.init();
        int messageCode = SpUtils.getInt("messageCode");
        if (messageCode == 0) {
            SpUtils.init();
            SpUtils.put("messageCode", code);
            messageCode = code;
        }
        SpUtils.init();
        String close = SpUtils.getString("closeMessage", "open");

        if (code > messageCode) {
            SpUtils.init();
            SpUtils.put("closeMessage", "open");
        }

        boolean open = !isNotification;

        if (!TextUtils.isEmpty(close) && close.equals("close")) {
            open = false;
        }

        if (messageCode != code) {
            SpUtils.init();
            SpUtils.put("messageCode", code);
            open = true;
        }

        return open;
    }

    public static ExoUserPlayer getVideoManager(VideoPlayerView view, String videoValue) {
        return new VideoPlayerManager.Builder(0, view)
                .setPlayUri(videoValue).create()
                .startPlayer();
    }
}
