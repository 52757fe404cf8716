/*
 * Comment record with three constructors: a full one, a short one taking avatar, name, time and
 * text, and an empty one.
 */
package com.vallavel.lida.ui.mvp.model;

public class TalkComment {

    public String user_id;
    public String user_name;
    public String comment;
    public String time;
    public String user_avatar;
    public String name;
    public String comment_id;
    public int is_like;

    public TalkComment(String user_id, String user_name, String comment, String time, String user_avatar, String comment_id, int is_like) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.comment = comment;
        this.time = time;
        this.user_avatar = user_avatar;
        this.comment_id = comment_id;
        this.is_like = is_like;
    }

    /**
     * The name argument goes into user_name, not into the name field, which stays null. comment_id
     * also stays null and is_like stays 0.
     */
    public TalkComment(String user_avatar, String name, String time, String comment) {
        this.user_avatar = user_avatar;
        this.user_name = name;
        this.time = time;
        this.comment = comment;
    }

    public TalkComment() {
    }
}
