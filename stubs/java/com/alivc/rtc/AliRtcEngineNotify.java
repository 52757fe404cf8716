// Stand-in for the Ali RTC SDK (com.alivc.rtc), which no registry serves: what the other
// participants do. This stand-in has no remote side, so none of these is called.
package com.alivc.rtc;

import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

public abstract class AliRtcEngineNotify {
    public void onRemoteUserOnLineNotify(String uid) {
    }

    public void onRemoteUserOffLineNotify(String uid) {
    }

    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                             AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    public void onRemoteUserUnPublish(AliRtcEngine engine, String uid) {
    }

    public void onSubscribeChangedNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                         AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    public void onParticipantSubscribeNotify(AliSubscriberInfo[] subscribers, int count) {
    }

    public void onParticipantUnsubscribeNotify(AliParticipantInfo[] participants, int count) {
    }

    public void onFirstFramereceived(String uid, String streamLabel, String trackLabel, int timeCostMs) {
    }

    public void onBye(int code) {
    }
}
