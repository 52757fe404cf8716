/*
 * A Serializable order line whose addtime, order_id and num are ints that default to 0, while
 * price and the other fields are Strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;

public class EleOrderCreate implements Serializable{

    public String guige;
    public String xiang_num;
    public String goods_pack;
    public String name;
    public int addtime;
    public String num_msg;
    public String goods_img;
    public String yun_type;
    public int order_id;
    public int num;
    public String image;
    public String price;
    public String cat_id;
    public String goods_id;



}
