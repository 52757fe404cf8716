/*
 * Flat lesson record with no behaviour. is_like, is_collect, is_read and pay_time are Strings
 * here, whereas the other Train column classes keep is_like, is_collect and pay_time as ints.
 */
package com.vallavel.lida.ui.mvp.model;

public class TrainColumnMores {

    public String lesson_id;
    public String title;
    public String subtitle;
    public String image;
    public String content;
    public String affix;
    public String affix_type;
    public String addtime;
    public String reader;
    public String comment;
    public String likes;
    public String is_like;
    public String is_collect;
    public String is_read;
    public String pay_time;
}
