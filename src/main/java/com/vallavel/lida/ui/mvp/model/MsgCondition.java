/*
 * Holds user_avatar, name, several text fields and a List of image strings as public fields with
 * no methods.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class MsgCondition {

    public String user_avatar;
    public String twitter_id;
    public String name;
    public String content;
    public String msg_title;
    public String msg_content;
    public String msg_time;
    public List<String> images;
}
