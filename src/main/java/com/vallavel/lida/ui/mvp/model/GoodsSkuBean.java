/*
 * Holds one sku entry of a goods item as text fields; is_checked is the only boolean and starts
 * false.
 */
package com.vallavel.lida.ui.mvp.model;

public class GoodsSkuBean {

    public String goods_id;
    public String sku_id;
    public String sku_info;
    public String sku_price;
    public String sku_cost;
    public String sku_max_quan;
    public String sku_image;
    public String sku_num;
    public String sku_state;
    public String deleted_at;
    public String sku_weight;
    public String goods_cub;
    public String wholesale_price;
    public boolean is_checked;
}
