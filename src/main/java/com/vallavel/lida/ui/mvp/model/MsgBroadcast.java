/*
 * Holds one message as String fields only; is_read is a String here, so it starts null.
 */
package com.vallavel.lida.ui.mvp.model;

public class MsgBroadcast {

    public String twitter_id;
    public String is_read;
    public String msg_title;
    public String android_url;
    public String msg_id;
    public String msg_time;
    public String msg_content;
    public String url;
}
