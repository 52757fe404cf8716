/*
 * Holds one user entry. is_friend is an int defaulting to 0 and is the only field with a getter
 * and setter.
 */
package com.vallavel.lida.ui.mvp.model;

public class FindFriends {

    public String user_id;
    public String user_name;
    public String name;
    public String user_avatar;
    public int is_friend;
    public String user_level;

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }
}
