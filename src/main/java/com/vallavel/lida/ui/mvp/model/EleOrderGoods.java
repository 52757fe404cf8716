/*
 * Groups goods under one cat_id and title, and each DataBean repeats its own cat_id. ischose is
 * the only boolean, starting false, while every other value stays text.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class EleOrderGoods {

    public String cat_id;
    public String title;
    public List<DataBean> data;

    public static class DataBean {

        public String goods_id;
        public String goods_img;
        public String goods_name;
        public String goods_pack;
        public String goods_price;
        public String cat_id;
        public String status;
        public String sort;
        public String xiang_num;
        public boolean ischose;
    }
}
