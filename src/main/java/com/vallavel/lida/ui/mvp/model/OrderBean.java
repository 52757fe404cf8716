/*
 * Holds a full order record: many flat String fields for money, state, address and payment, a
 * goods list, and a wuliu list of WuLiuBean entries. Amounts such as total_fee and refund_fee are
 * text, so sums need parsing first, and a null or non-numeric value makes Integer.parseInt or
 * Double.parseDouble throw.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderBean {

    public String ogro_id;
    public String uid;
    public String order_id;
    public String order_number;
    public String order_time;
    public String total_cost;
    public String total_transport;
    public String confirm_type;
    public String from;
    public String payment;
    public String total_price;
    public String refund_transport;
    public String total_fee;
    public String total_quan;
    public String refund_fee;
    public String refund_quan;
    public String p_promoter_id;
    public String admin_shipping_name;
    public String admin_shipping_code;
    public String admin_shipping_num;
    public String ship_num;
    public String ship_fendan;
    /**
     * order_state and order_state_cn are two separate fields; nothing here keeps them consistent
     * with each other.
     */
    public String order_state;
    public String order_state_cn;
    public String cancel_reason;
    public String remark;
    public String mobile;
    public String receiver;
    public String address;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String district_id;
    public String district_name;
    public String sku_id;
    public String order_from;
    public String quan_detail;
    public String admin_remark;
    public String pay_time;
    public String confirm_time;
    public String pay_type;
    public String cancel_time;
    public String is_wx;
    public String prepay_id;
    public String admin_aid;
    public String share_uid;
    public String promoter_id;
    public String formid;
    public String p_unionid;
    public String unionid;
    public String openid;
    public String is_group;
    public String is_cm_settled;
    public String group_type;
    public String is_success;
    public String ugro_isopen;
    public String p_is_cm_settled;
    public String is_pay;
    public String is_bespeak;
    public String is_refund;
    /**
     * goods and wuliu are concrete ArrayLists with no initializer, so both are null until
     * assigned.
     */
    public ArrayList<GoodsBean> goods;
    public ArrayList<WuLiuBean> wuliu;
    public String pack_fee;
    public String admin_addtime;
    public String deleted_at;
    public String order_refund_num;
    public String phone;

    /**
     * Non-static inner class, so creating one from outside needs an enclosing OrderBean, written
     * as order.new WuLiuBean(); both of its fields are text.
     */
    public class WuLiuBean implements Serializable {

        public String AcceptStation;
        public String AcceptTime;
    }

    /**
     * Also a non-static inner class; order_list_state and order_list_state_cn sit beside a
     * separate order_state, and every quantity, including num, refund_num and goods_quan, is a
     * String.
     */
    public class GoodsBean implements Serializable {

        public String order_list_state_cn;
        public String order_list_state;
        public String is_commented;
        public String id;
        public String order_id;
        public String sku_id;
        public String refund_num;
        public String openid;
        public String goods_name;
        public String goods_price;
        public String num;
        public String uid;
        public String goods_image;
        public String goods_quan;
        public String goods_unit;
        public String goods_weight;
        public String order_state;
        public String goods_cost;
        public String deleted_at;
        public String is_bespeak;
        public String refund_reason;
        public String refund_time;
        public String is_refund;
        public String sku_info;
        public String goods_id;
    }
}
