/*
 * Holds one purse detail entry as thirteen text fields with no behavior, so values such as
 * amount_coin and now_coin must be parsed by callers.
 */
package com.vallavel.lida.ui.mvp.model;

public class ElectronicPurseDetials {

    public String id;
    public String uid;
    public String add_tm;
    public String log_id;
    public String amount_coin;
    public String now_coin;
    public String log_type;
    public String amount_type;
    public String msg;
    public String status;
    public String button_msg;
    public String agent_level;
    public String data_id;
}
