/*
 * Bundles uid with one UserInfoBean, one ShengjiBean and three lists: nav_1 and nav_2 both hold
 * NavBean, and notice holds NoticeBean.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class UserCenterBean {

    public String uid;
    public UserInfoBean info;
    public ShengjiBean shengji;
    public ArrayList<NavBean> nav_1;
    public ArrayList<NavBean> nav_2;
    public ArrayList<NoticeBean> notice;

    /**
     * These nested classes are inner, not static, so creating one in code needs an enclosing
     * instance, as in bean.new NavBean().
     */
    public class UserInfoBean {

        public String user_id;
        public String name;
        public String level_message;
        public String growth_value;
        public String apply;
        public String yun_amount;
        public String amount;
        public String m_level;
        public String m_team_id;
        public String m_name;
        public String b_level;
        public String b_team_id;
        public String b_name;
        public String team_num;
        public String kehu_num;
        public String user_avatar;
        public String agent_level;
        public String next_level;
        public String addtime;
        public String next_level_total;
        public String agnet_level_name;
        public String agnet_level_name_2;
        public String next_agnet_level_name_2;
    }

    public class ShengjiBean {

        public String state;
        public String msg;
    }

    public class NavBean {

        public String title;
        public String img;
        /**
         * Each entry carries separate ios and android strings beside web_url.
         */
        public String web_url;
        public String ios;
        public String android;
    }

    /**
     * NoticeBean declares no fields, so entries in notice carry no data of their own.
     */
    public class NoticeBean {
    }
}
