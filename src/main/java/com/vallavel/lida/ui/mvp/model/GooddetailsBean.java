/*
 * Holds one goods detail record as many text fields plus three lists. goods_info_list and
 * goods_images hold strings, and goods_sku holds GoodsSkuBean entries. Every scalar, including
 * prices, counts, flags and times, is a String, so callers compare them as text or convert them
 * first.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class GooddetailsBean {

    public String goods_id;
    public String store_id;
    public String goods_name;
    public String gc_id;
    public String gc_id1;
    public String gc_id2;
    public String goods_num;
    public String cangcunshuliang;
    /**
     * goods_price, group_cost, wholesale_price, goods_cost and chengben are separate text values,
     * and nothing here derives one from another.
     */
    public String goods_price;
    public String group_cost;
    public String wholesale_price;
    public String goods_cost;
    public String chengben;
    public String is_index;
    public String is_tuijian;
    public String is_extend;
    public String make_desc;
    public String make_data;
    public String group_ensure;
    public String group_sales2;
    public String group_cover;
    public String group_endtime;
    public String group_rule;
    public String is_group;
    public String is_draw;
    public String yudingshuliang;
    public String pack_fee;
    public String group_people;
    public String goods_addtime;
    public String goods_image;
    public String video;
    public String voice;
    public String transport_id;
    public String goods_weight;
    public String goods_show;
    public String goods_adddate;
    public String goods_date;
    public String goods_limit;
    public String limit_time;
    public String apply_rule;
    public String goods_max_quan;
    public String warning_limit;
    public String ship_id;
    public String deleted_at;
    public String goods_spec;
    public String goods_click;
    public String shangjiashijian;
    public String free_shipping;
    public String goods_unit;
    public String group_addtime;
    public String goods_info;
    public String goods_brief;
    public String goods_quan;
    public String goods_sales;
    public String goods_sales2;
    public String remark;
    public String fav_num;
    public String helper_goods;
    public String limit_num;
    public String address;
    public String is_distributor;
    public String goods_num2;
    public String ad_goods_id;
    public String goods_cub;
    /**
     * need_inter and open_inter have no default here, unlike the fields of the same names in
     * GoodPayInfoBean, which start as 0.
     */
    public String need_inter;
    public String open_inter;
    public String is_bespeak;
    public String bespeak_num;
    public String is_new;
    public String is_hot;
    public String is_hongbao;
    public String is_ziying;
    public String is_quanqiu;
    public String is_yifen;
    public String is_group_buy_only;
    public String dingyue;
    public String favorite;
    public String goods_sort;
    public String goods_sn;
    public String is_cart;

    /**
     * None of the three lists has an initial value, so each is null until assigned and needs a
     * check before use.
     */
    public ArrayList<String> goods_info_list;
    public  ArrayList<String> goods_images;
    /**
     * Each entry carries its own sku_price and wholesale_price, apart from the goods-level values
     * above.
     */
    public  ArrayList<GoodsSkuBean> goods_sku;


}
