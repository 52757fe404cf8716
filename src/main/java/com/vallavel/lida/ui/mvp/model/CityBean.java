/*
 * A plain record of one area: name, code, parent id, depth, state and delete time.
 */
package com.vallavel.lida.ui.mvp.model;

public class CityBean {

    public String areaname;
    public String areacode;
    public String parentid;
    public String areadeep;
    public String areastate;
    public String deleted_at;
}
