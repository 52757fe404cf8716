// Stand-in for the Ali RTC SDK (com.alivc.rtc), which no registry serves: the credentials of a join.
package com.alivc.rtc;

/**
 * Only stored: the engine stub never reads these fields, unlike the SDK, which joins with them.
 */
public class AliRtcAuthInfo {
    private String appid;
    private String nonce;
    private long timestamp;
    private String userId;
    private String[] gslb;
    private String token;
    private String conferenceId;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGslb(String[] gslb) {
        this.gslb = gslb;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

}
