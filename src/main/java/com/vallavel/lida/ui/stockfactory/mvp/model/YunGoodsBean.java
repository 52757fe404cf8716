/*
 * Holds one goods entry: id, name, image, shipping type, pack and case count as strings, plus two
 * int counters that start at zero.
 */
package com.vallavel.lida.ui.stockfactory.mvp.model;

public class YunGoodsBean {

    /**
     * goods_id : 6
     * goods_name : 通用货
     * yun_type : 1-2(国内|国外)
     * goods_pack : 2x4kg
     * goods_xiang_num : 2
     */

    public String goods_id;
    public String goods_name;
    public String goods_img;
    public String yun_type;
    public String goods_pack;
    public String goods_xiang_num;
    public int xiang_num = 0;
    public int he_num = 0;
}
