/*
 * Holds an order summary with a nested goods list; goods_price and goods_num are its only ints,
 * while each line's price and num stay Strings and need parsing for arithmetic.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

/***************************************
 * @ClassName:       Order
 * @Description:    (订单类)
 ***************************************/
public class Order {

    public String order_status;

    public List<GoodsListBean> goods_list;
    public int goods_price;
    public int goods_num;

    public String order_id;
    public String number;
    public String mobile;
    public String kehu_id;
    public String address;
    public String name;
    public String province_id;
    public String city_id;
    public String user_id;
    public String addtime;
    public String status;
    public String status_msg;
    /**
     * dir_id starts as an empty string, so unlike the other String fields it is non-null even when
     * never assigned.
     */
    public String dir_id = "";

    public static class GoodsListBean {

        public String price;
        public String image;
        public String name;
        public String num;
    }
}
