/*
 * Plain holder for a goods line being added to a cart, with every quantity and price kept as a
 * string.
 */
package com.vallavel.lida.ui.mvp.model;

public class AddCartGoods {

    /**
     * Arguments run goods_id, xiang_num, he_num, goods_name, cat_id, goods_pack, goods_price,
     * boxnumber, which differs from the field order, so match them by position with care.
     */
    public AddCartGoods(String goods_id, String xiang_num, String he_num, String goods_name, String cat_id, String goods_pack, String goods_price,String boxnumber) {
        this.goods_id = goods_id;
        this.xiang_num = xiang_num;
        this.he_num = he_num;
        this.goods_name = goods_name;
        this.cat_id = cat_id;
        this.goods_pack = goods_pack;
        this.goods_price = goods_price;
        this.boxnumber=boxnumber;
    }

    public String goods_id;
    public String cat_id;
    public String goods_name;
    public String goods_pack;
    public String goods_price;
    public String xiang_num;
    public String he_num;
    public String boxnumber;

}
