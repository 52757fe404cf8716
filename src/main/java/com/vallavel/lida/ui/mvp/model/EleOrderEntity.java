/*
 * Holds one order and its line items as plain text fields. Every amount, count and time is a
 * String, so callers parse numbers themselves. goods_list holds the order's GoodsListBean entries
 * and is null until something assigns it.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class EleOrderEntity {

    public String order_id;
    public String order_sn;
    public String order_status;
    public String zong_fee;
    public String amount_coin;
    public String goods_price;
    public String goods_num;
    public String add_tm;
    public String name;
    public String agent_code;
    public String status_msg;
    public String type;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {

        public String ordergoods_id;
        public String goods_id;
        public String num;
        public String image;
        public String name;
        public String price;
        public String guige;
        public String cat_id;
        public String goods_pack;
        public String num_str;
    }
}
