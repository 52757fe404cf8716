// Stand-in for the Ali RTC SDK (com.alivc.rtc), which no registry serves. A vendor service with no
// media here: joining a channel reports success to the event listener (on the main thread), as do
// publishing and leaving; no remote participant ever appears, so the notify listener hears nothing.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AliRtcEngine {
    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth
    }

    public enum AliRtcAudioTrack {
        AliRtcAudioTrackNo, AliRtcAudioTrackMic
    }

    public enum AliRtcNetworkQuality {
        AlivcRtcNetworkQualityExcellent, AlivcRtcNetworkQualityGood, AlivcRtcNetworkQualityPoor,
        AlivcRtcNetworkQualityBad, AlivcRtcNetworkQualityVeryBad, AlivcRtcNetworkQualityDisconnect,
        AlivcRtcNetworkQualityUnknow
    }

    private static AliRtcEngine instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify engineNotify;
    private boolean joined;

    private AliRtcEngine() {
    }

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) instance = new AliRtcEngine();
        return instance;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.engineNotify = notify;
    }

    /**
     * Ignores both flags, as the config methods below ignore theirs, whereas the SDK uses them to
     * choose what is published and subscribed.
     */
    public void setAutoPublish(boolean autoPublish, boolean autoSubscribe) {
    }

    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        // Only a null authInfo fails here; the SDK checks these credentials with its servers
        // before it answers.
        joined = authInfo != null;
        final int result = joined ? 0 : -1;
        main.post(() -> {
            if (eventListener != null) eventListener.onJoinChannelResult(result);
        });
    }

    public void configLocalAudioPublish(boolean enable) {
    }

    public void configLocalCameraPublish(boolean enable) {
    }

    public void configLocalScreenPublish(boolean enable) {
    }

    public void configLocalSimulcast(boolean enable, AliRtcVideoTrack track) {
    }

    public void publish() {
        final int result = joined ? 0 : -1;
        main.post(() -> {
            if (eventListener != null) eventListener.onPublishResult(result, "");
        });
    }

    public void leaveChannel() {
        if (!joined) return;
        joined = false;
        final AliRtcEngineEventListener listener = eventListener;
        main.post(() -> {
            if (listener != null) listener.onLeaveChannelResult(0);
        });
    }
}
