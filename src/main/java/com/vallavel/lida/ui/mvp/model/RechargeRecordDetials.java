/*
 * Holds one record's time, amounts, name and trade numbers as eight Strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class RechargeRecordDetials {

    public String addtime;
    public String total_fee;
    public String type_coin;
    public String name;
    public String user_amount;
    public String order_sn;
    public String type;
    public String out_trade_no;
}
