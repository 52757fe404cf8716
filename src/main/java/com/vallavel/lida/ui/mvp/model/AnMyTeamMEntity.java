/*
 * Team member record with contact, brand-level, authorization code and state fields, plus four
 * customfield slots, all held as public strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class AnMyTeamMEntity {

    public String id;
    public String name;
    public String phone;
    public String number;
    public String customer_id;
    public String brand_id;
    public String headurl;
    public String authorizationcode;
    public String brandlevelname;
    public String brandlevel;
    public String wechat;
    public String state;
    public String customfield5;
    public String customfield6;
    public String customfield7;
    public String customfield8;
}
