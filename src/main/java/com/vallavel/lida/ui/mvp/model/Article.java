/*
 * A plain record of one article, with ids, text, media links, counters and flags as strings. The
 * exception is images, which is a list of strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class Article {
    public String addtime;
    public String affix;
    public String affix_type;
    public String article_id;
    public String author;
    public String cat_id;
    public String content;
    public String hot;
    public String image;
    public String is_hot;
    public String is_new;
    public String likes;
    public String sort;
    public String status;
    public String subtitle;
    public String title;
    public String type;
    public String user_id;
    public String web_url;
    /**
     * Null until filled in, because no default list is created.
     */
    public ArrayList<String> images;
    public String reader;
    public String update_time;
    public String share_num;
    public String mod_id;
}
