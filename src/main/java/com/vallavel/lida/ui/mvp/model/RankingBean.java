/*
 * Keeps three lists m, d and w of one shared non-static inner type, unlike Rank, which uses three
 * separate ones.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class RankingBean {


    public ArrayList<MRankingBean> m;
    public ArrayList<MRankingBean> d;
    public ArrayList<MRankingBean> w;


    public class MRankingBean {
        public String point;
        public String user_avatar;
        public String user_id;
        public String name;
    }
}
