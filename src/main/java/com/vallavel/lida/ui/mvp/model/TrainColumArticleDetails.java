/*
 * Flat record of one lesson, plus the zhuanlan_name and zhuanlan_price of its column, with no
 * behaviour.
 */
package com.vallavel.lida.ui.mvp.model;

public class TrainColumArticleDetails {

    public String lesson_id;
    public String title;
    public String subtitle;
    public String image;
    public String content;
    public String author_name;
    public String affix;
    public String affix_type;
    public String sort;
    public String status;
    public String addtime;
    public String reader;
    public String is_read;
    public String is_hot;
    public String comment;
    public String likes;
    public String zhuanlan_name;
    public String zhuanlan_price;
    /**
     * is_like, is_collect, is_buy and pay_time are ints that read 0 when never set; every other
     * field is a String that reads null.
     */
    public int is_like;
    public int is_collect;
    public int is_buy;
    public String lessoner_id;
    public String column_id;
    public String author_img;
    public int pay_time;

}
