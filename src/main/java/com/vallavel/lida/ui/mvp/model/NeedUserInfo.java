/*
 * Holds one user's profile as public String fields only, with no methods, so every value,
 * including amount, points and the ids, is text and starts null. Its fields overlap
 * MineTeamDetialsInfo, which lacks is_daili, points, agent_band and wx_openid.
 */
package com.vallavel.lida.ui.mvp.model;

public class NeedUserInfo {

    public String user_id;
    public String name;
    public String user_level;
    public String gender;
    public String shop_name;
    public String amount;
    public String province_name;
    public String city_name;
    public String bank_name;
    public String bank_no;
    public String is_daili;
    public String agent_level;
    public String taobao_id;
    public String agent_up;
    public String points;
    public String agent_band;
    public String user_avatar;
    public String user_address;
    public String province_id;
    public String city_id;
    public String user_mobile;
    public String alipay_name;
    public String kaihu_name;
    public String wx_name;
    public String wx_openid;
    public String qq_n;
}
