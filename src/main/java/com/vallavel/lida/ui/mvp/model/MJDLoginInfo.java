/*
 * Holds a user's id, phone, cu_name and gclass as strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class MJDLoginInfo {

    public String user_id;
    public String phone;
    public String cu_name;
    public String gclass;
}
