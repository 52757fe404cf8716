/*
 * Holds a user's id, avatar and name as Strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class PraisePerson {

    public String user_id;
    public String user_avatar;
    public String name;
}
