/*
 * Holds public fields in which counts such as friend_num and twitter_num are Strings, while
 * is_friend and likes_num are ints that default to 0.
 */
package com.vallavel.lida.ui.mvp.model;

public class ConditionBgImage {
    public String bg_img;
    public String user_avatar;
    public String name;
    public String user_id;
    public String user_level;
    public String friend_num;
    public String guanzhu_num;
    public String twitter_num;
    public String gender;
    public int is_friend;
    public int likes_num;
}
