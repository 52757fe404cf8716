/*
 * Flat course record made only of String fields. price, likes, reader and sort are text, so any
 * comparison or sum on them needs parsing first.
 */
package com.vallavel.lida.ui.mvp.model;

public class SearchTrainCourse {

    public String title;
    public String subtitle;
    public String image;
    public String zhuanti_id;
    public String author;
    public String author_img;
    public String author_job;
    public String cat_id;
    public String status;
    public String is_hot;
    public String price;
    public String is_buy;
    public String likes;
    public String sort;
    public String addtime;
    public String affix;
    public String content;
    public String affix_type;
    public String reader;
    public String author_id;
    public String author_name;

}
