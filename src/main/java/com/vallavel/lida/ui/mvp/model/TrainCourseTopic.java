/*
 * Topic list entry keyed by zhuanti_id, with author and price fields; is_buy is its only int and
 * reads 0 when unset.
 */
package com.vallavel.lida.ui.mvp.model;

public class TrainCourseTopic {

    public String zhuanti_id;
    public String title;
    public String subtitle;
    public String cat_id;
    public String image;
    public String author_id;
    public String author_img;
    public String author_name;
    public String author_job;
    public String affix_type;
    public String price;
    public String reader;
    public int is_buy;
}
