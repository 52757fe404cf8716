/*
 * Holds one item as public String fields only, so price, votes and the start and end times are
 * text and start null.
 */
package com.vallavel.lida.ui.mvp.model;

public class MyInviteBean {

    public String id;
    public String cid;
    public String title;
    public String image;
    public String price;
    public String content;
    public String votes;
    public String status;
    public String addtime;
    public String is_show;
    public String deleted_at;
    public String area;
    public String start_time;
    public String end_time;
}
