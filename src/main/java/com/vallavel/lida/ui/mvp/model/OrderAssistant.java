/*
 * Pairs header fields with a data list of DataBean goods entries, each carrying price, count,
 * image and qrcode_url as Strings; data stays null until assigned.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class OrderAssistant {

    public String yun_type;
    public String title;
    public String name;
    public String cat_id;
    public String avarar;
    public String amount;
    public String amount_coin;
    public List<DataBean> data;

    public static class DataBean {

        public String goods_img;
        public String goods_price;
        public String share_img;
        public String qrcode_url;
        public String goods_num;
        public String goods_name;
        public String goods_id;
    }
}
