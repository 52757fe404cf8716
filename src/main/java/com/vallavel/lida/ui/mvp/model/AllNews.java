/*
 * Notification counts model: an overall num, nested counts for twitter, system and activity items,
 * and a zhibo_url link string.
 */
package com.vallavel.lida.ui.mvp.model;

public class AllNews {

    public String num;
    public TwitterNumBean twitter_num;
    public XitongNumBean xitong_num;
    public ActivityNumBean activity_num;
    public String zhibo_url;

    public static class TwitterNumBean {

        public String num;
        public String user_avatar;
    }

    public static class XitongNumBean {

        public String num;
    }

    public static class ActivityNumBean {

        public String num;
    }
}
