/*
 * Groups recipient fields, a fa_name and fa_mobile pair, a ShipKuaidiBean, a FeeArrayBean of four
 * fee Strings and a goods list into one object.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class PlantCreate {

    public String name;
    public String kehu_id;
    public String mobile;
    public String province_id;
    public String city_id;
    public String address;
    public String rmark;
    public String ship_id;
    public ShipKuaidiBean ship_kuaidi;
    public FeeArrayBean fee_array;
    public List<GoodsBean> goods;
    public String agent_code;
    public String pro_id;
    public String pro_name;
    public String fa_name;
    public String fa_mobile;
    public String city_name;
    public String customer_id;

    /**
     * Has the same five fields as Plantkuaidi but not its flag, so copying between the two must
     * list each field by hand.
     */
    public static class ShipKuaidiBean {

        public String desc;
        public String price;
        public String ship_code;
        public String ship_id;
        public String ship_name;
    }

    public static class FeeArrayBean {

        public String liwu_price;
        public String ship_fee;
        public String baozhuang_fee;
        public String kuaidi_fee;
    }

    /**
     * he_num and xiang_num are Strings, so counts need parsing before use.
     */
    public static class GoodsBean {

        public String goods_id;
        public String goods_pack;
        public String goods_img;
        public String goods_name;
        public String he_num;
        public String xiang_num;
    }
}
