/*
 * Models a goods-list response: top-level title, yun_type, amount, cat_id and amount_coin strings,
 * plus a list of DataBean items. Each DataBean carries one item's id, name, image, price, pack,
 * case count, category and yun_type as strings. It also has xiang_num and he_num ints that start
 * at zero and are absent from the sample payload.
 */
package com.vallavel.lida.ui.stockfactory.mvp.model;

import java.util.List;

/**
 * @content 申请囤货 返回商品清单
 */

public class YunOrderGoodsBean {


    /**
     * title : 测试
     * yun_type : 1
     * amount : 2.0000
     * cat_id : 1
     * amount_coin : 654.0000
     * data : [{"goods_id":1,"goods_name":"测试","goods_price":"654.0000","goods_pack":"50/2kg","goods_xiang_num":"2","cat_id":"1","yun_type":"1"}]
     */

    public String title;
    public String yun_type;
    public String amount;
    public String cat_id;
    public String amount_coin;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * goods_id : 1
         * goods_name : 测试
         * goods_price : 654.0000
         * goods_pack : 50/2kg
         * goods_xiang_num : 2
         * cat_id : 1
         * yun_type : 1
         */

        public String goods_id;
        public String goods_name;
        public String goods_img;
        public String goods_price;
        public String goods_pack;
        public String goods_xiang_num;
        public String cat_id;
        public String yun_type;
        public int xiang_num = 0;
        public int he_num = 0;
    }
}
