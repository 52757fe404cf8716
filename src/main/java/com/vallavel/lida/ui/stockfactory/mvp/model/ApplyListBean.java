package com.vallavel.lida.ui.stockfactory.mvp.model;

/**
 *@content 申请退货 实体
 */

public class ApplyListBean {

    /**
     * add_tm : 2018-07-14 06:25:27
     * amount_coin : 654.00
     * user_id : 13
     * state : 申请退款
     * goods_name : 测试[50/2kg]
     * msg : 申请退货
     */

    public String add_tm;
    /**
     * Every field is a string, amounts included, e.g. amount_coin "654.00".
     */
    public String amount_coin;
    public String user_id;
    public String state;
    public String goods_name;
    public String msg;

}
