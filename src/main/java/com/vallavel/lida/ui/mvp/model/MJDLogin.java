/*
 * Holds a user_id and a status, both kept as strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class MJDLogin {

    public String user_id;
    public String status;
}
