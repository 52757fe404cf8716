/*
 * Holds one team member's details as public String fields only, with no methods or defaults, so
 * every field stays null until assigned. Values such as amount, city_id and province_id are text,
 * so any numeric use must parse them first.
 */
package com.vallavel.lida.ui.mvp.model;

public class MineTeamDetialsInfo {

    public String amount;
    public String name;
    public String gender;
    public String bank_name;
    public String bank_no;
    public String user_level;
    public String shop_name;
    public String mark;
    public String qq_n;
    public String wx_name;
    public String taobao_id;
    public String alipay_name;
    public String kaihu_name;
    public String agent_level;
    public String agent_up;
    public String city_id;
    public String province_name;
    public String city_name;
    public String province_id;
    public String user_avatar;
    public String user_mobile;
    public String agent_code;
    public String user_address;
    public String user_id;
}
