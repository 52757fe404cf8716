/*
 * Holds one message entry as sixteen String fields, keeping url, android_url, ios_url and
 * navtion_url apart and is_read as text rather than a boolean.
 */
package com.vallavel.lida.ui.mvp.model;

public class OrderHistory {

    public String msg_id;
    public String msg_type;
    public String msg_title;
    public String msg_content;
    public String msg_time;
    public String url;
    public String android_url;
    public String ios_url;
    public String navtion_url;
    public String is_read;
    public String from_user_id;
    public String to_user_id;
    public String data_id;
    public String propose_id;
    public String deleted_at;
    public String send_type;
}
