/*
 * Holds one entry's fields plus a MonthBean of income, pay_out and month_name Strings; nothing
 * here computes those totals from entries.
 */
package com.vallavel.lida.ui.mvp.model;

public class RechargeRecording {

    public MonthBean month;
    public String amount_id;
    public String type;
    public String name;
    public String addtime;
    public String total_fee;
    public String type_coin;

    public static class MonthBean {

        public String income;
        public String month_name;
        public String pay_out;
    }
}
