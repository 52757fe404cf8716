/*
 * A plain record of one apply item together with its list of invite entries, each InviteBean
 * holding payment and contact fields as strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class ApplyInviteBean {

    public String id;
    public String title;
    public String image;
    public String content;
    public String votes;
    public String area;
    public String start_time;
    public String end_time;
    public String is_show;
    public String price;
    public String w_votes;
    public String y_votes;
    public String addtime;
    public String deleted_at;
    /**
     * Stays null until assigned, because no default list is created here.
     */
    public ArrayList<InviteBean> invite;

    /**
     * A non-static inner class, so every InviteBean holds a reference to an enclosing
     * ApplyInviteBean and cannot be built with new without one.
     */
    public class InviteBean {

        public String id;
        public String aid;
        public String name;
        public String num;
        public String phone;
        public String payment;
        public String price;
        public String order_number;
        public String pay_type;
        public String status;
        public String card;
        public String pay_time;
        public String referrer;
        public String uid;
        public String pid;
        public String addtime;
        public String deleted_at;
    }
}
