/*
 * Holds five String fields and no behaviour.
 */
package com.vallavel.lida.ui.mvp.model;

public class TreamAnAgentMJD {
    public String cu_no;
    public String gclass;
    public String phone;
    public String cu_name;
    public String user_id;
}
