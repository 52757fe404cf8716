/*
 * A plain record of one apply item, with its title, image, content, time range and price all kept
 * as strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class ApplyInfoBean {

    public String id;
    public String title;
    public String image;
    public String content;
    public String votes;
    public String area;
    public String start_time;
    public String end_time;
    public String is_show;
    public String is_sure;
    public String price;
    public String addtime;
    public String deleted_at;
}
