/*
 * Holds one order's buyer, address, fee and time fields as Strings plus a list of goods lines. It
 * carries three of PayMoneys' four fee names, all but ship_fee, and they are read as text.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class PendingPaymentDetails {

    public String name;
    public String headimg;
    public String msg;
    public String order_id;
    public String order_sn;
    public String kehu_id;
    public String address;
    public String mobile;
    public String rmark;
    public String amount_coin;
    public String zong_fee;
    public String goods_fee;
    public String coupon_fee;
    public String kuaidi_fee;
    public String order_status;
    public String type;
    public String add_tm;
    public String dzf_tm;
    public String province_name;
    public String city_name;
    public String agent_code;
    public String shipp_name;
    public List<GoodsListBean> goods_list;
    public String liwu_price;
    public String baozhuang_fee;

    /**
     * Matches NewDetails.GoodsListBean up to num but adds xiang_num and lacks the back_state
     * fields, so the two types are not interchangeable.
     */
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
        public String xiang_num;
    }
}
