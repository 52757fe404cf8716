/*
 * Groups article entries into two lists, ready and onway, whose element types ReadyBean and
 * OnwayBean declare identical String fields, so code for one list reads the other the same way. A
 * third nested class, hotData, holds a smaller overlapping set plus comment, pay_time and
 * collect_status. Every value here is a String, including like, collect and count fields, so
 * callers must parse text before comparing numbers.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class HotActivity {
    public List<ReadyBean> ready;
    public List<OnwayBean> onway;

    /**
     * Entry of the ready list; unset fields stay null, so parsing likes, reader or share_num needs
     * a null check first.
     */
    public static class ReadyBean {

        public String article_id;
        public String cat_id;
        public String title;
        public String subtitle;
        public String author;
        public String reader;
        public String hot;
        public String sort;
        public String status;
        public String type;
        public String is_hot;
        public String likes;
        public String is_collect;
        public String is_new;
        public String is_like;
        public String share_num;
        public String star_time;
        public String content;
        public String image;
        public String images;
        public String affix;
        public String affix_type;
        public String play_time;
        public String addtime;
        public String update_time;
        public String user_id;
        public String web_url;
    }

    /**
     * Entry of the onway list with the same fields as ReadyBean; the two are distinct types, so
     * one cannot be assigned where the other is expected.
     */
    public static class OnwayBean {

        public String article_id;
        public String cat_id;
        public String title;
        public String subtitle;
        public String author;
        public String reader;
        public String hot;
        public String sort;
        public String status;
        public String type;
        public String is_hot;
        public String likes;
        public String is_collect;
        public String is_new;
        public String is_like;
        public String share_num;
        public String star_time;
        public String content;
        public String image;
        public String images;
        public String affix;
        public String affix_type;
        public String play_time;
        public String addtime;
        public String update_time;
        public String user_id;
        public String web_url;
    }

    /**
     * Standalone entry type whose pay_time, is_like and is_collect are Strings, unlike the int
     * versions in GottaDetails.
     */
    public static class hotData {
        public String    article_id;
        public String    type;
        public String    title;
        public String    content;
        public String    reader;
        public String    likes;
        public String    is_hot;
        public String    share_num;
        public String    affix;
        public String    affix_type;
        public String    addtime;
        public String    image;
        public String    images;
        public String    web_url;
        public String    comment;
        public String    pay_time;
        public String    collect_status;
        public String    star_time;
        public String    is_like;
        public String    is_collect;

    }
}
