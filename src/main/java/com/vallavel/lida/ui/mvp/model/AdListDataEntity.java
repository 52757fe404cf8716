/*
 * Serializable response model for a home-screen payload: several ad slots keyed by number, a flag
 * string, and two column lists whose entries carry article lists. Every field is public and is
 * filled by whatever parses the response. No logic runs here, and each slot class pairs the same
 * ad header with a list of content items.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

public class AdListDataEntity implements Serializable {

    public Ad1Bean ad_1;
    public String isNewProfile;
    /**
     * Slot 72 reuses the standalone Adtos shape rather than a nested bean.
     */
    public Adtos ad_72;
    public Ad79Bean ad_79;
    public Ad78Bean ad_78;
    public List<SelectedColumnEntity> column_list;
    public List<newColumnListBean> new_column_list;

    /**
     * Ad header fields arrive as strings, including flags such as is_scroll, so callers must parse
     * them before any numeric use.
     */
    public static class Ad1Bean implements Serializable {

        public String ad_id;
        public String ad_title;
        public String ad_brief;
        public String ad_state;
        public String ad_endtime;
        public String ad_addtime;
        public String ad_click;
        public String is_article;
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

    public static class Ad79Bean implements Serializable {

        public String ad_id;
        public String ad_title;
        public String ad_brief;
        public String ad_state;
        public String ad_endtime;
        public String ad_addtime;
        public String ad_click;
        public String is_article;
        public String is_scroll;
        public List<AdContentBeanXX> ad_content;

        /**
         * Has the same fields as Ad1Bean's content bean but is a separate type; Ad78Bean declares
         * its own class with the same simple name, so the two are not interchangeable.
         */
        public static class AdContentBeanXX implements Serializable {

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

    public static class Ad78Bean implements Serializable {

        public String ad_id;
        public String ad_title;
        public String ad_brief;
        public String ad_state;
        public String ad_endtime;
        public String ad_addtime;
        public String ad_click;
        public String is_article;
        public String is_scroll;
        public List<AdContentBeanXX> ad_content;

        public static class AdContentBeanXX implements Serializable {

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
     * A column entry that groups the articles listed under it.
     */
    public static class newColumnListBean implements Serializable {

        public String column_id;
        public String name;
        public String image;
        public String updatetime;
        public List<ArticleListBean> article_list;

        public static class ArticleListBean implements Serializable {

            public String lesson_id;
            public String image;
            public String title;
            /**
             * is_like and is_collect are ints here, whereas AdListDataEntityNew carries them as
             * strings.
             */
            public int is_like;
            public int is_collect;
            public String addtime;
        }
    }
}
