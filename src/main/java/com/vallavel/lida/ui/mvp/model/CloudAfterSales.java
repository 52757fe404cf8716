/*
 * A plain record of one after-sales request: order and goods ids, names, price, image, count, and
 * status with its message, all as strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class CloudAfterSales {

    public String order_number;
    public String name;
    public String goods_id;
    public String price;
    public String goods_image;
    public String num;
    public String state_msg;
    public String status;
    public String goods_name;
    public String back_id;
    public String order_id;
    public String ordergoods_id;
}
