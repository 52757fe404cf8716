/*
 * A plain record of one broadcast message: title, content, send type, time and two link fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class BroadcastDetails {

    public String android_url;
    public String msg_title;
    public String send_type;
    public String msg_id;
    public String msg_content;
    public String url;
    public String msg_time;

}
