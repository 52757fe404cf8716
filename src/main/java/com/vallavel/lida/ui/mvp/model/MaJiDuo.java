/*
 * Holds user_id, phone, cu_name, cu_no, gclass and wxid as strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class MaJiDuo {

    public String user_id;
    public String phone;
    public String cu_name;
    public String cu_no;
    public String gclass;
    public String wxid;
}
