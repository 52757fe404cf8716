/*
 * Public fields like ConditionBgImage's but without user_id, guanzhu_num or twitter_num; is_friend
 * and likes_num default to 0.
 */
package com.vallavel.lida.ui.mvp.model;

public class ConditionTaBgImage {
    public String bg_img;
    public String user_avatar;
    public String name;
    public String user_level;
    public String friend_num;
    public int is_friend;
    public String gender;
    public int likes_num;
}
