/*
 * Holds five String values that are filled by the constructor and then read or replaced through
 * one getter and one setter per field. It has no ORM annotations. It implements Serializable, so
 * an instance can be written with Java object serialization, which its String fields also support.
 */
package com.vallavel.lida.ui.widget.ormliteentity;

import java.io.Serializable;

public class MessageNews implements Serializable {
    //未读消息数   用户头像 系统消息数 活动消息数 视频直播链接
    String num;
    /**
     * The fields have package access, so code in this package can read or change them directly
     * without the getters and setters.
     */
    String user_avatar;
    String xitong_num;
    String activity_num;
    String zhibo_url;

    public MessageNews( String num, String user_avatar, String xitong_num, String activity_num, String zhibo_url) {

        this.num = num;
        this.user_avatar = user_avatar;
        this.xitong_num = xitong_num;
        this.activity_num = activity_num;
        this.zhibo_url = zhibo_url;
    }

    public String getActivity_num() {
        return activity_num;
    }

    public String getNum() {
        return num;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getXitong_num() {
        return xitong_num;
    }

    public String getZhibo_url() {
        return zhibo_url;
    }

    public void setActivity_num(String activity_num) {
        this.activity_num = activity_num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setXitong_num(String xitong_num) {
        this.xitong_num = xitong_num;
    }

    public void setZhibo_url(String zhibo_url) {
        this.zhibo_url = zhibo_url;
    }

}
