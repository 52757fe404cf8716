/*
 * Holds a count, a user id and an avatar, filled through one constructor.
 */
package com.vallavel.lida.ui.mvp.model;

public class News {

    /**
     * Declaring this constructor removes the implicit no-argument one, and user_id is left null.
     */
    public News(String num, String user_avatar) {
        this.num = num;
        this.user_avatar = user_avatar;
    }

    public String num;
    public String user_id;
    public String user_avatar;
}
