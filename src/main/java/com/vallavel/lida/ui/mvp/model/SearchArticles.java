/*
 * Flat article record in which every field is a single String. This includes images, which holds
 * one text value rather than a list.
 */
package com.vallavel.lida.ui.mvp.model;

public class SearchArticles {

    public String article_id;
    public String type;
    public String title;
    public String subtitle;
    public String content;
    public String image;
    public String is_hot;
    public String sort;
    public String status;
    public String hot;
    public String addtime;
    public String affix;
    public String affix_type;
    public String user_id;
    public String reader;
    public String likes;
    public String author;
    public String images;
    public String cat_id;


}
