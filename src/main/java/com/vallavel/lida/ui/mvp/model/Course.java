/*
 * Nine public String fields, price and reader included, so numeric use needs parsing first.
 */
package com.vallavel.lida.ui.mvp.model;

public class Course {
    public String course_id;
    public String title;
    public String subtitle;
    public String image;
    public String author_id;
    public String author_name;
    public String price;
    public String affix_type;
    public String reader;
}
