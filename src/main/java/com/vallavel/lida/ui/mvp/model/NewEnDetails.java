/*
 * Holds an order's detail record in almost the same shape as NewDetails, with fewer money fields
 * and an added username. Its nested types are separate classes, so an instance of one cannot be
 * passed where the other's nested type is expected.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class NewEnDetails {


    public String name;
    public String username;
    public String order_id;
    public String order_sn;
    public String order_status;
    public String status_msg;
    public String return_status;
    public String back_id;
    public String address;
    public String mobile;
    public String rmark;
    public String ship_fee;
    public String addtime;
    public String province_name;
    public String city_name;
    public String kehu_id;
    public List<StatusListBean> status_list;
    public List<GoodsListBean> goods_list;
    public List<KuaidiListBean> kuaidi_list;
    public static class StatusListBean {
        public String time;
        public String msg;
    }

    /**
     * Lacks the goods_pack, cat_id and guige fields that NewDetails.GoodsListBean carries, so code
     * moved between the two models must drop those reads.
     */
    public static class GoodsListBean {
        public String ordergoods_id;
        public String order_id;
        public String goods_id;
        public String name;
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
