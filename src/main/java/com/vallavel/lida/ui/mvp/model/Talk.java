/*
 * Talk record whose is_like and is_collect are ints defaulting to 0, while every other field is a
 * String.
 */
package com.vallavel.lida.ui.mvp.model;

public class Talk {

    public String talk_id;
    public String title;
    public String content;
    public String comments;
    public String is_hot;
    public String status;
    public String sort;
    public int is_like;
    public int is_collect;

}
