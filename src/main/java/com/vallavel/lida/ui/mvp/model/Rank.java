/*
 * Holds three lists, m, d and w, whose element classes MBean, DBean and WBean have identical
 * fields yet are separate types, so an entry from one list cannot be added to another.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class Rank {

    public List<MBean> m;
    public List<DBean> d;
    public List<WBean> w;

    public static class MBean {
        public String point;
        public String user_avatar;
        public String user_id;
        public String name;
    }

    public static class DBean {
        public String point;
        public String user_avatar;
        public String user_id;
        public String name;
    }

    public static class WBean {
        public String point;
        public String user_avatar;
        public String user_id;
        public String name;
    }
}
