/*
 * A plain record of one circle article: ids, counters, title, media fields and a list of image
 * urls.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class CircleModel {

    public String addtime;
    public String article_id;
    public String likes;
    public String reader;
    public String image;
    public String share_num;
    public String mod_id;
    public String title;
    public String subtitle;
    public String update_time;
    public String affix;
    public String affix_type;
    public ArrayList<String> images;

}
