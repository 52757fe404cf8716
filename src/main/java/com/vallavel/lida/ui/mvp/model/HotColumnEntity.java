/*
 * Holds one user's id, name, avatar, gender and a chose string.
 */
package com.vallavel.lida.ui.mvp.model;

public class HotColumnEntity {

    public String user_id;
    public String name;
    public String user_avatar;
    public String chose;
    public String gender;

}
