/*
 * Holds a user's avatar, id and name as three public String fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class MyFenSi {

    public String user_avatar;
    public String user_id;
    public String name;
}
