/*
 * Holds one client profile as plain strings, covering contact, birthday, address, province, city
 * and purchase fields among many attributes. dir_id alone starts as an empty string instead of
 * null.
 */
package com.vallavel.lida.ui.mvp.model;

public class MineClientInfo {

    public String namekey;
    public String kehu_id;
    public String name;
    public String mobile;
    public String agent_code;
    public String jingji;
    public String shuxiang;
    public String xinyang;
    public String zinv;
    public String hunyin;
    public String user_id;
    public String job;
    public String addtime;
    public String xiguan;
    public String jihui;
    public String xingge;
    public String xuexing;
    public String aihao;
    public String xingzuo;
    public String dir_id="";
    public String headimg;
    public String address;
    public String birthday;

    public String buy_time;
    public String chuxing;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String buy_order;
}
