/*
 * Serializable response model for a newer home-screen payload: numbered ad slots, a headline list
 * in toutiao, column lists with richer article entries, and a flag string. Each slot bean holds an
 * ad_state, an is_scroll flag and a content list. Slots 108 and 109 share one bean type that also
 * carries the full ad header. No logic runs here; all fields are filled from outside.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdListDataEntityNew implements Serializable {

    public Ad1Bean ad_1;
    public Ad72Bean ad_72;
    public String isNewProfile;
    public Ad85Bean ad_85;
    /**
     * ad_108 and ad_109 share Ad108109Bean, so both slots parse into the same structure.
     */
    public Ad108109Bean ad_108;
    public Ad108109Bean ad_109;
    public List<NewColumnListBean> new_column_list;
    public List<ToutiaoBean> toutiao;
    public Ad86Bean ad_86;

    /**
     * Headline entry; likes and reader are strings, not numbers, so parse them before counting.
     */
    public static class ToutiaoBean implements Serializable {

        public String article_id;
        public String image;
        public String subtitle;
        public String title;
        public String likes;
        public String reader;
        public String addtime;
        public String update_time;
        public String affix;
        public String affix_type;
        public String web_url;
    }

    /**
     * Declared non-static, unlike the other slot beans, so each instance needs an enclosing
     * AdListDataEntityNew, and its AdContentBean in turn needs an enclosing Ad108109Bean; creating
     * one with new requires that outer instance.
     */
    public class Ad108109Bean implements Serializable {

        public String ad_id;
        public String ad_title;
        public String ad_brief;
        public String ad_state;
        public String ad_endtime;
        public String ad_addtime;
        public String ad_click;
        public String is_article;
        public String is_scroll;
        public String num_tm;
        public String deleted_at;
        /**
         * Declared as ArrayList rather than List, so any value assigned here must be an ArrayList.
         */
        public ArrayList<AdContentBean> ad_content;

        public  class AdContentBean implements Serializable {

            public String img;
            public String desc;
            public String url;
            public String android_url;
            public String ios_url;
            public String sort;
            public String title1;
            public String article_id;
            /**
             * is_show and navtion_url exist only in this slot's content beans.
             */
            public String is_show;
            public String navtion_url;
        }
    }

    public static class Ad86Bean implements Serializable {

        public String ad_state;
        public String is_scroll;
        public List<AdContentBeanXXX> ad_content;

        public static class AdContentBeanXXX implements Serializable {

            public String img;
            public String desc;
            public String url;
            public String android_url;
            public String sort;
            public String title1;
            public String article_id;
        }
    }

    public static class Ad85Bean implements Serializable {

        public String ad_state;
        public String is_scroll;
        public List<AdContentBeanXX> ad_content;

        public static class AdContentBeanXX implements Serializable {

            public String img;
            public String desc;
            public String url;
            public String android_url;
            public String sort;
            public String title1;
            public String article_id;
            /**
             * Only slot 85's content carries error_message and url_on alongside the usual image,
             * link and sort fields.
             */
            public String error_message;
            public String url_on;
        }
    }

    public static class Ad1Bean implements Serializable {

        public String ad_state;
        public String is_scroll;
        public List<AdContentBean> ad_content;

        public static class AdContentBean implements Serializable {

            public String img;
            public String desc;
            public String url;
            public String android_url;
            public String ios_url;
            public String sort;
            public String title1;
            public String article_id;
        }
    }

    /**
     * Slot 72 here has its own bean with the same fields as Adtos's content, independent of that
     * class.
     */
    public static class Ad72Bean implements Serializable {

        public String ad_state;
        public String is_scroll;
        public List<AdContentBeanX> ad_content;

        public static class AdContentBeanX implements Serializable {

            public String img;
            public String desc;
            public String url;
            public String android_url;
            public String sort;
            public String title1;
            public String article_id;
        }
    }

    /**
     * Distinct from AdListDataEntity's newColumnListBean: its articles add subtitle, affix, counts
     * and content, and they keep is_collect and is_like as strings.
     */
    public static class NewColumnListBean implements Serializable {

        public String column_id;
        public String name;
        public String image;
        public String updatetime;
        public List<ArticleListBean> article_list;
        public static class ArticleListBean implements Serializable {
            public String lesson_id;
            public String title;
            public String subtitle;
            public String image;
            public String affix;
            public String affix_type;
            public String likes;
            public String reader;
            public String addtime;
            public String comment;
            public String content;
            public String pay_time;
            public String is_collect;
            public String is_like;
        }
    }
}
