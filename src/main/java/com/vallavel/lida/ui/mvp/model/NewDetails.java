/*
 * Holds one order's details as plain public fields with no behaviour, plus three nested record
 * types for its status history, its goods lines and its shipments. Every amount, id and time is
 * kept as a String, so any sum or comparison needs parsing first, and a null or non-numeric value
 * makes Integer.parseInt or Double.parseDouble throw.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class NewDetails {

    public String name;
    public String order_id;
    public String order_sn;
    public String order_status;
    public String status_msg;
    public String return_status;
    public String back_id;
    public String address;
    public String mobile;
    public String rmark;
    public String amount_coin;
    public String zong_fee;
    public String goods_fee;
    public String coupon_fee;
    public String kuaidi_fee;
    public String add_tm;
    public String province_name;
    public String city_name;
    /**
     * The three lists have no initializer and stay null until assigned, so a reader must check for
     * null before iterating them.
     */
    public List<StatusListBean> status_list;
    public List<GoodsListBean> goods_list;
    public List<KuaidiListBean> kuaidi_list;
    public String kehu_id;

    public static class StatusListBean {
        public String time;
        public String msg;
    }

    public static class GoodsListBean {
        public String ordergoods_id;
        public String order_id;
        public String goods_pack;
        public String cat_id;
        public String goods_id;
        public String name;
        public String guige;
        public String price;
        public String image;
        public String addtime;
        public String num;
        public String back_state;
        public String back_state_msg;
    }

    public static class KuaidiListBean {

        public String ship_id;
        public String ship_code;
        public String ship_number;
        public String ship_name;
    }
}
