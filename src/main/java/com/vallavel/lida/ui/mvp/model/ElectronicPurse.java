/*
 * Describes one purse log entry as text fields, with a nested MonthBean for month-level fields.
 * Both classes have fields named pack and msg, so read each value from the right object. month is
 * null until assigned.
 */
package com.vallavel.lida.ui.mvp.model;

public class ElectronicPurse {

    public String id;
    public String uid;
    public String add_tm;
    public String log_id;
    public String amount_coin;
    public String log_type;
    public MonthBean month;
    public String log_type_name;
    public String amount_type;
    public String pack;
    public String msg;
    public String detail_add_tm;

    public static class MonthBean {

        public String pay_out;
        public String income;
        public String month_name;
        public String pack;
        public String msg;
    }
}
