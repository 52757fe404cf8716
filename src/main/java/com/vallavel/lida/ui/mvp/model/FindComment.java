/*
 * Holds one comment as text fields except is_like, an int that is 0 until set. f_user_id and
 * f_user_name sit beside the commenter's own ids.
 */
package com.vallavel.lida.ui.mvp.model;

public class FindComment {

    public String comment_id;
    public String user_id;
    public String user_name;
    public String user_avatar;
    public String comment;
    public String addtime;
    public String likes;
    public int is_like;
    public String f_user_id;
    public String f_user_name;
    public String user_level;
    public String name;
}
