/*
 * Three String fields for one visit entry, with no behaviour.
 */
package com.vallavel.lida.ui.mvp.model;

public class Visit {
    public String member_avatar;
    public String member_name;
    public String visit_date;
}
