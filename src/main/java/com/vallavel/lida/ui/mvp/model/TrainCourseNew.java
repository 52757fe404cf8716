/*
 * Course list entry with author fields and no logic; is_buy, is_like and is_collect are ints and
 * everything else is a String.
 */
package com.vallavel.lida.ui.mvp.model;

public class TrainCourseNew {
    public String course_id;
    public String title;
    public String subtitle;
    public String image;
    public String author_id;
    public String affix_type;
    public String price;
    public String reader;
    public int is_buy;
    public String author_img;
    public String author_name;
    public String author_job;
    public int is_like;
    public int is_collect;
}
