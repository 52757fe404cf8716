/*
 * Holds one message as seventeen flat String fields, with is_read kept as text rather than a
 * boolean, so the read state is tested by comparing strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class NewMsgSystem {

    public String msg_id;
    public String msg_title;
    public String msg_content;
    public String msg_time;
    public String url;
    public String android_url;
    public String user_avatar;
    public String name;
    public String shipp_number;
    public String shipp_name;
    public String goods_image;
    public String goods_num;
    public String data_id;
    public String is_read;
    public String question;
    public String send_type;
    public String goods_name;
}
