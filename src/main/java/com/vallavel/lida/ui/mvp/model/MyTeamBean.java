/*
 * Holds MyTopBean values in me, myTop, myChildren and list, plus TeamLevelBean groups that each
 * carry their own children list.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class MyTeamBean {

    public ArrayList<MyTopBean> myChildren;
    public MyTopBean me;
    public MyTopBean myTop;
    public ArrayList<MyTopBean> list;
    public ArrayList<TeamLevelBean> level;

    /**
     * TeamLevelBean and MyTopBean are inner classes, not static ones, so each instance belongs to
     * an enclosing MyTeamBean and outside code must create one as outer.new MyTopBean().
     */
    public class TeamLevelBean {

        public String num;
        public String title;
        public String level;
        public ArrayList<MyTopBean> children;
    }

    public class MyTopBean {

        public String level;
        public String name;
        public String user_avatar;
        public String user_id;
        public String user_mobile;
        public String order_num;
        public String order_price;
        public String m_level;
        public String b_level;
    }
}
