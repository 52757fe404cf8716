/*
 * Holds one nested response: a root object with text fields, a single ZhongjiangBean, and lists of
 * GoodsBean, GiftBean and CardListBean, each reached through a plain getter and setter pair. Every
 * count-like value is kept as a String, including user_card_num, chou_num, people_num, jiqi_num,
 * GoodsBean.num and CardListBean.user_num, so code that compares or adds them must parse them
 * first. No field has an initializer and no setter checks its argument. Every reference therefore
 * reads null until something sets it, and callers should null-check the lists and the
 * ZhongjiangBean before iterating or dereferencing them.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class CollectCardBean {

    /**
     * Text values are stored exactly as given; nothing here trims them or checks that they are
     * non-empty.
     */
    private String choujiang;
    private String choujiang_web;
    /**
     * Stored as text rather than a number. A value such as "3" must go through Integer.parseInt
     * before arithmetic, and a null or non-numeric string makes that call throw
     * NumberFormatException.
     */
    private String user_card_num;
    private String chou_num;
    private String people_num;
    /**
     * A single object rather than a list; it stays null when no value was set, so getZhongjiang
     * can return null.
     */
    private ZhongjiangBean zhongjiang;
    private String jiqi_num;
    /**
     * Lists are kept by reference: setGoods stores the caller's list and getGoods hands back that
     * same list, so adding to or clearing what the getter returns changes this bean too.
     */
    private List<GoodsBean> goods;
    private List<GiftBean> gift;

    public List<GiftBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftBean> gift) {
        this.gift = gift;
    }

    public String getUser_card_num() {
        return user_card_num;
    }

    public void setUser_card_num(String user_card_num) {
        this.user_card_num = user_card_num;
    }

    /**
     * Declared after the first accessors, which has no effect on behaviour; it is read and written
     * through getCard_list and setCard_list like the other lists.
     */
    private List<CardListBean> card_list;

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getJiqi_num() {
        return jiqi_num;
    }

    public void setJiqi_num(String jiqi_num) {
        this.jiqi_num = jiqi_num;
    }

    public String getChoujiang() {
        return choujiang;
    }

    public void setChoujiang(String choujiang) {
        this.choujiang = choujiang;
    }

    public String getChoujiang_web() {
        return choujiang_web;
    }

    public void setChoujiang_web(String choujiang_web) {
        this.choujiang_web = choujiang_web;
    }

    public String getChou_num() {
        return chou_num;
    }

    public void setChou_num(String chou_num) {
        this.chou_num = chou_num;
    }

    public ZhongjiangBean getZhongjiang() {
        return zhongjiang;
    }

    public void setZhongjiang(ZhongjiangBean zhongjiang) {
        this.zhongjiang = zhongjiang;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<CardListBean> getCard_list() {
        return card_list;
    }

    public void setCard_list(List<CardListBean> card_list) {
        this.card_list = card_list;
    }

    /**
     * The fields are private and reached through the accessors below. is_address is a String, not
     * a boolean, so any yes/no test must compare the text.
     */
    public static class ZhongjiangBean {

        private String darw_id;
        private String share_img;
        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String is_address;

        public String getDarw_id() {
            return darw_id;
        }

        public void setDarw_id(String darw_id) {
            this.darw_id = darw_id;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getIs_address() {
            return is_address;
        }

        public void setIs_address(String is_address) {
            this.is_address = is_address;
        }
    }

    /**
     * Three text fields with no links to the other nested types; the outer class keeps these in
     * its gift list.
     */
    public static class GiftBean {

        private String f_name;
        private String img;
        private String title;

        public String getF_name() {
            return f_name;
        }

        public void setF_name(String f_name) {
            this.f_name = f_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * num and status are both text, so a check such as num greater than zero needs num parsed
     * first; deleted_at is likewise a String with no date parsing.
     */
    public static class GoodsBean {

        private String goods_id;
        private String img;
        private String name;
        private String num;
        private String status;
        private String deleted_at;
        private String desc;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * user_num is text like the outer user_card_num; the outer class holds these entries in
     * card_list, and nothing here ties a card_id to any other field.
     */
    public static class CardListBean {

        private String card_id;
        private String title;
        private String img;
        private String user_num;

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
