package com.tellelia.ui.mvp.model;

import java.io.Serializable;

/**
 * Answer of the RTC login: code and the channel credentials in data. It travels to the chat screen
 * in a Bundle, so it and its data are Serializable.
 */
public class RTCAuthBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String appid;
        public String userid;
        public String nonce;
        public long timestamp;
        public String token;
        public String[] gslb;
    }
}
