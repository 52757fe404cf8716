/*
 * A plain record of one news article, with mostly string fields plus the int flags is_like,
 * pay_time and is_collect.
 */
package com.vallavel.lida.ui.mvp.model;

import java.text.SimpleDateFormat;

public class ArticleNews {

    public String title;
    public String subtitle;
    public String image;
    public String type;
    public String affix;
    public String affix_type;
    public String author;
    public String hot;
    public String status;
    public String addtime;
    public String is_hot;
    public String is_new;
    public String likes;
    public String content;
    public String sort;
    public String web_url;
    public String reader;
    public String user_id;
    public String cat_id;
    public String article_id;
    public String images;
    public int is_like;
    public int pay_time;
    public int is_collect;

    SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");

    /**
     * Returns addtime exactly as stored, with no parsing or formatting.
     */
    public String getTime() {
        return addtime;
    }
}
