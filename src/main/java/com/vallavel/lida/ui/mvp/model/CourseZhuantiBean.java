/*
 * Fourteen public String fields. is_buy and price are text, so a purchase check must compare
 * strings and a price needs parsing before arithmetic.
 */
package com.vallavel.lida.ui.mvp.model;

public class CourseZhuantiBean {
    public String zhuanti_id;
    public String title;
    public String subtitle;
    public String cat_id;
    public String image;
    public String author_id;
    public String affix_type;
    public String author_name;
    public String author_img;
    public String author_job;
    public String price;
    public String reader;
    public String author_desc;
    public String is_buy;
}
