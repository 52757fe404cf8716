/*
 * Holds one record as public fields with no methods; xiang_num and he_num are ints starting at 0,
 * and every other field is a String starting null.
 */
package com.vallavel.lida.ui.mvp.model;

public class MoveRecordingsF {

    public String data_id;
    public String goods_img;
    public String goods_id;
    public String goods_name;
    public String fo_user_name;
    public String goods_price;
    public String type;
    public String num;
    public String shengyu_time;
    public String addtime;
    public String to_user_name;
    public String log_id;
    public int xiang_num;
    public int he_num;
    public String state;
    public String state_msg;
    public String yichang_rescind;
}
