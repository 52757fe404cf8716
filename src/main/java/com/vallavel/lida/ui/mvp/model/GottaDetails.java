/*
 * Plain data holder for an article-like record with author, pricing, course and lesson
 * identifiers. It has no methods, so callers read and write every field directly. Flags such as
 * is_collect, is_like, is_buy and pay_time are ints that default to 0, while is_read, is_hot and
 * is_new are Strings that stay null until assigned.
 */
package com.vallavel.lida.ui.mvp.model;

public class GottaDetails {
    public String article_id;
    public String user_id;
    public String cat_id;
    public String author;
    public String title;
    public String subtitle;
    public String content;
    public String is_read;
    public String type;
    public String hot;
    public String column_id;
    public String reader;
    public String images;
    public String image;
    public String affix;
    public String affix_type;
    public String likes;
    public String sort;
    public String status;
    public int is_collect;
    public String is_hot;
    public int is_like;
    public String web_url;
    public String addtime;

    public int is_buy;

    public String author_name;
    public String author_id;
    public String author_job;
    public String author_img;

    public String comment;

    public int pay_time;

    public String is_new;
    public String play_time;

    public String price;
    public String lessoner_id;
    public String course_id;
    public String lesson_id;

}
