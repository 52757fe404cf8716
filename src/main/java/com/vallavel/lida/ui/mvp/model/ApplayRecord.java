/*
 * A plain data record for one application for goods, with two int counts (xiang_num, he_num) and
 * otherwise string fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class ApplayRecord {

    public String user_id;
    public String goods_id;
    public String num;
    public int xiang_num;
    public int he_num;
    public String goods_name;
    public String goods_img;
    public String state;
    public String admin_mark;
    public String addtime;
    public String apply_id;
}
