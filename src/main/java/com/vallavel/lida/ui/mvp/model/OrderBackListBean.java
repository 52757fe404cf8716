/*
 * Holds one return record: flat String fields for amounts, times and status, a goods list and a
 * logs list.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class OrderBackListBean {

    public String back_id;
    public String order_id;
    public String order_number;
    public String mobile;
    public String total_cost;
    public String user_id;
    public String receiver;
    public String addtime;
    public String num;
    public String status;
    public String admin_addtime;
    public String deleted_at;
    public String goods_id;
    public String openid;
    public String title;
    public String rmark;
    public String type;
    public String images;
    public String ordergoods_id;
    public String refund_fee;
    public String tuikuan_fee;
    public String updatetime;
    public String pay_time;
    public String total_fee;
    public String order_time;
    public String status_sn;
    /**
     * Both lists are declared as ArrayList rather than List, so any value assigned here must be
     * that concrete type.
     */
    public ArrayList<BGoodsBean> goods;
    public ArrayList<LogsBean> logs;

    /**
     * An inner, not static, class: each instance keeps a reference to an enclosing
     * OrderBackListBean, and code outside must create it as outer.new LogsBean().
     */
    public class LogsBean {

        public String r_id;
        public String back_id;
        public String order_id;
        public String data;
        public String type;
        public String status;
        public String title;
        public String deleted_at;
        public String addtime;
    }

    /**
     * Also inner rather than static, so the same enclosing-instance rule holds; quantities such as
     * num and refund_num are Strings and need parsing before arithmetic.
     */
    public class BGoodsBean {

        public String order_id;
        public String goods_id;
        public String sku_id;
        public String openid;
        public String goods_name;
        public String goods_price;
        public String uid;
        public String goods_image;
        public String goods_quan;
        public String goods_unit;
        public String goods_weight;
        public String order_list_state;
        public String order_list_state_cn;
        public String deleted_at;
        public String is_bespeak;
        public String is_refund;
        public String refund_reason;
        public String refund_time;
        public String num;
        public String id;
        public String goods_cost;
        public String is_commented;
        public String refund_num;
    }
}
