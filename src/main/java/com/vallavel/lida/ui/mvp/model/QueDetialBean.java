/*
 * Holds a detail view made of an InfoBean, a list of AjaxListBean entries and one further
 * AjaxListBean in zuijia.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class QueDetialBean {

    public ArrayList<AjaxListBean> list;
    public InfoBean info;
    public AjaxListBean zuijia;

    /**
     * Non-static inner class, so outside code builds it as bean.new InfoBean(); counts such as
     * answer_num and likes, and flags such as is_zan, are Strings, and label and images stay null
     * until assigned.
     */
    public class InfoBean {

        public String stars_id;
        public String name;
        public String user_id;
        public String user_level;
        public String title;
        public String question;
        public String status;
        public String cat_id;
        public String collect;
        public String addtime;
        public String answer_num;
        public String likes;
        public String deleted_at;
        public String avatar;
        public String is_zan;
        public String is_myquiz;
        public String is_collect;
        public String quiz_id;
        public ArrayList<String> label;
        public ArrayList<String> images;
    }
}
