/*
 * Holds one order as public fields with no methods: goods, shipping, address and status values,
 * plus a list of KuaidiListBean entries that each hold an AcceptStation and an AcceptTime string.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class MineOrderContent {

    public String type;
    public String order_id;
    public String number;
    /**
     * dir_id alone starts as an empty string, so it is not null before assignment; every other
     * String field starts null and Success starts at 0.
     */
    public String dir_id = "";
    public String goods_name;
    public String goods_price;
    //数量
    public String goods_num;
    //重量
    public String goods_weight;
    //快递名字
    public String ship_name;
    //运费
    public String ship_fee;
    public String goods_img;
    public String name;
    public String address;
    public String province_name;
    public String city_name;
    public String mobile;
    public String code;
    public String status;
    public String status_msg;
    public String order_status;
    public int Success;
    public String user_id;
    public String kehu_id;
    public String city_id;
    public String customer_id;
    public String addtime;
    public String ship_number;
    public String shipp_name;
    public String rmark;
    public String province_id;

    public List<KuaidiListBean> kuaidi_list;


    public static class KuaidiListBean {

        public String AcceptStation;
        public String AcceptTime;

    }
}
