/*
 * Holds six String fields: two times, a count and three names or logos.
 */
package com.vallavel.lida.ui.mvp.model;

public class RaiseDetail {

    public String zco_time;
    public String pay_time;
    public String num;
    public String member_name;
    public String agent_name;
    public String agent_logo;
}
