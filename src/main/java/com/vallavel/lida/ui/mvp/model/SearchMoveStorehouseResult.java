/*
 * Flat record of goods, quantity and state fields. he_num and xiang_num are its only int fields,
 * so they read 0 when unset while the String fields read null.
 */
package com.vallavel.lida.ui.mvp.model;

public class SearchMoveStorehouseResult {

    public String log_id;
    public String goods_price;
    public String goods_name;
    public String goods_id;
    public String goods_img;
    public String num;
    public String addtime;
    public String data_id;
    public String type;
    public String to_user_name;
    public String shengyu_time;
    public int he_num,xiang_num;
    public String yichang_rescind;
    public String state;
    public String state_msg;


}
