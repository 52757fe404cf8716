/*
 * Holds one points entry as six String fields, value included.
 */
package com.vallavel.lida.ui.mvp.model;

public class PointBean {

    public String point_id;
    public String user_id;
    public String value;
    public String type;
    public String msg;
    public String addtime;
}
