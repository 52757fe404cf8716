/*
 * Holds data, id, type and user_id, all as plain strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class InfoDataEntity {

    public String data;
    public String id;
    public String type;
    public String user_id;

}
