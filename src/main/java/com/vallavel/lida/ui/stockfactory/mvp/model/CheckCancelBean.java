package com.vallavel.lida.ui.stockfactory.mvp.model;

import java.util.List;

/**
 *@content 囤货后台 检测商品是否可对冲
 */

public class CheckCancelBean {


    /**
     * pack : 2xiang
     * total_num : 1
     * is_count : 1
     * is_cancel : 0
     * goodsList : [{"yun_type":"1","title":"鸩毒[1/4kg]","amount_coin":"456","goods_pack":"2x4kg","goods_xiang_num":"1"}]
     */

    public String pack;
    /**
     * Counts and flags come as strings such as "1" and "0", not as numbers or booleans.
     */
    public String total_num;
    public String is_count;
    public String is_cancel;
    public List<GoodsListBean> goodsList;

    /**
     * One entry of goodsList. goods_pack such as "2x4kg" stays as raw text.
     */
    public static class GoodsListBean {

        /**
         * yun_type : 1
         * title : 鸩毒[1/4kg]
         * amount_coin : 456
         * goods_pack : 2x4kg
         * goods_xiang_num : 1
         */

        public String yun_type;
        public String title;
        public String amount_coin;
        public String goods_pack;
        public String goods_xiang_num;

    }
}
