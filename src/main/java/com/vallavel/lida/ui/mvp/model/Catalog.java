/*
 * A plain record of one catalog entry for a course article, with its text, media, price and
 * counter fields held as strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class Catalog {

    public String course_id;
    public String article_id;
    public String cat_id;
    public String title;
    public String subtitle;
    public String image;
    public String affix;
    public String affix_type;
    public String addtime;
    /**
     * An int, unlike most fields here.
     */
    public int is_read;
    public String content;
    public String play_time;//播放时长
    public String play_vs;
    public String status;
    public String price;
    public String alltime;
    public String sort;
    public String is_hot;//免费标签
    public String reader;
    public String likes;
    public String author;
    /**
     * Defaults to false on every new instance.
     */
    public boolean isShowIcon = false;

}
