/*
 * Flat course record with no behaviour. is_buy, is_collect and is_like are ints that read 0 when
 * unset, while likes, reader and price are Strings that callers must parse.
 */
package com.vallavel.lida.ui.mvp.model;

public class TrainCourseDetails {

    public String course_id;
    public String title;
    public String subtitle;
    public String image;
    public String content;
    public String author_id;
    public int is_buy;
    public String reader;
    public String addtime;
    public String cat_id;
    public String sort;
    public String status;
    public String author;
    public String author_name;
    public String author_job;
    public String author_img;
    public String affix_type;
    public String price;
    public int is_collect;
    public int is_like;
    public String likes;
    public String is_hot;
    public String affix;
}
