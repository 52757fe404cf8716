/*
 * Holds ten public String fields for one comment; an instance is created either empty or fully
 * filled.
 */
package com.vallavel.lida.ui.mvp.model;

public class ConditionComment {
    public String user_id;
    public String user_name;
    public String comment;
    public String comment_id;
    public String time;
    public String user_avatar;
    public String user_level;
    public String name;
    public String f_user_id;
    public String f_user_name;

    /**
     * Leaves every field null, for code that fills the fields one by one.
     */
    public ConditionComment() {

    }

    /**
     * Assigns all ten values unchanged, in the same order as the field declarations, so arguments
     * are matched by position only.
     */
    public ConditionComment(String user_id, String user_name, String comment, String comment_id, String time,
                            String user_avatar, String user_level, String name, String f_user_id, String f_user_name) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.comment = comment;
        this.comment_id = comment_id;
        this.time = time;
        this.user_avatar = user_avatar;
        this.user_level = user_level;
        this.name = name;
        this.f_user_id = f_user_id;
        this.f_user_name = f_user_name;
    }
}
