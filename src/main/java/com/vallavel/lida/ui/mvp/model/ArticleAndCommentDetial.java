/*
 * A plain record of one comment on an article: its id, author details, text, times, and the id and
 * name held in f_user_id and f_user_name.
 */
package com.vallavel.lida.ui.mvp.model;

public class ArticleAndCommentDetial {

    public String comment_id;
    public String user_id;
    public String name;
    public String comment;
    public String user_avatar;
    public String user_level;
    public String addtime;
    public String user_name;
    public String f_user_name;
    public String f_user_id;
    public String time;

}
