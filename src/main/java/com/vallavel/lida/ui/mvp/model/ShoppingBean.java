/*
 * Flat goods record in which goods_price, goods_cost, goods_num and goods_sales all stay as
 * Strings, so any numeric use needs parsing.
 */
package com.vallavel.lida.ui.mvp.model;

public class ShoppingBean {

    public String goods_id;
    public String goods_name;
    public String goods_price;
    public String goods_cost;
    public String goods_image;
    public String goods_num;
    public String goods_brief;
    public String goods_sales;
    public String need_inter;
    public String open_inter;
}
