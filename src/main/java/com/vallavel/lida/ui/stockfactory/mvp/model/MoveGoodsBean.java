package com.vallavel.lida.ui.stockfactory.mvp.model;

/**
 *@content 操作谷类物品  实体
 */

public class MoveGoodsBean {

    /**
     * title : 鸩毒[1/4kg]
     * amount_coin : 456
     * sku : 1xiang1x4kg
     * goods_pack : 2x4kg
     * goods_xiang_num : 1
     */

    public String title;
    public String amount_coin;
    public String sku;
    public String goods_pack;
    public String goods_xiang_num;
    /**
     * xiang_num and he_num start at 0 and do not appear in the sample response.
     */
    public int xiang_num = 0;
    public int he_num = 0;
}
