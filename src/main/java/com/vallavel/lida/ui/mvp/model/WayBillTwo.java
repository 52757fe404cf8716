/*
 * Order record with address fields and a goods_list of GoodsListBean lines, with no behaviour.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class WayBillTwo {

    public String order_id;
    public String order_sn;
    public String kehu_id;
    public String customer_id;
    public String name;
    public String mobile;
    public String status;
    public String status_msg;
    public String order_status;
    public String return_status;
    public String addtime;
    public String city_id;
    public String province_id;
    public String dir_id;
    public String address;
    public String goods_num;
    /**
     * number is typed Object, so its runtime type must be checked before use.
     */
    public Object number;
    public String user_id;
    public String ship_fee;
    /**
     * goods_price is an int, while ship_fee and each line's price are Strings, so any total that
     * mixes them must parse the strings first.
     */
    public int goods_price;

    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {
        public String goods_id;
        public String num;
        public String num_str;
        public String price;
        public String name;
        public String image;
        public String goods_pack;
        /**
         * he_num and xiang_num are ints, beside the String num and num_str.
         */
        public int he_num;
        public int xiang_num;
    }
}
