/*
 * Public-field brand-level record with an id, brand, level name, level and count.
 */
package com.vallavel.lida.ui.mvp.model;

public class AgentLevel {
    public String id;
    public String brand_id;
    public String brandlevelname;
    public String brandlevel;
    public String count;

}
