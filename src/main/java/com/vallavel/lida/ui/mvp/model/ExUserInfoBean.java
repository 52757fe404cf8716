/*
 * Holds six user text fields, including api_id and experience_bid, with no behavior.
 */
package com.vallavel.lida.ui.mvp.model;

public class ExUserInfoBean {

    public String user_name;
    public String name;
    public String api_id;
    public String user_mobile;
    public String user_id;
    public String experience_bid;
}
