/*
 * Flat article record in which most fields are Strings. images is the only list and is declared as
 * ArrayList. Counters such as reader, likes and share_num are held as text.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class SuperArticleEntity {

    public String article_id;
    public String mod_id;
    public String type;

    public String title;
    public String subtitle;

    public String content;
    public String image;

    public String is_hot;


    public String sort;
    public String status;
    public String hot;
    public String update_time;
    public String addtime;
    public String affix;
    public String affix_type;
    public String user_id;
    public String reader;
    public String share_num;

    public String likes;
    public String author;
    public String web_url;
    public String cat_id;

    public ArrayList<String> images;
}
