/*
 * Holds a customer_id and a list of goods entries, each with string ids, names and images plus two
 * int counts that default to 0.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class HasGoods {

    public String customer_id;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {

        public String goods_id;
        public String goods_name;
        public String liwu_state;
        public String xiang;
        public String goods_pack;
        public String goods_img;
        public String depot_num;
        public int xiang_num;
        public int he_num;

    }
}
