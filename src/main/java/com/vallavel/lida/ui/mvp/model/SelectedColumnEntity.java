/*
 * Flat record for one column entry, covering title, author, price and reader count fields. All of
 * them are held as Strings.
 */
package com.vallavel.lida.ui.mvp.model;

/**
 * Class: 精选专栏
 */

public class SelectedColumnEntity {

    public String image;
    public String name;
    public String realname;
    public String column_id;
    public String lesson_id;
    public String lesson_title;
    public String user_avatar;
    public String updatetime;
    public String reader_num;
    public String price;
    public String desc;
}
