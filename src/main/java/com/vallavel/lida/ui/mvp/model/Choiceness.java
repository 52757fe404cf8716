/*
 * A nested record for a featured page: an ad block, health categories that each hold articles, hot
 * articles and talk entries. The nested types are static, so each can be built without an outer
 * instance.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class Choiceness {
    public AdBean ad;
    public List<HealthBean> health;
    public List<Article> hot;
    public List<TalkBean> talk;

    public static class AdBean {

        public String ad_state;
        public List<AdContentBean> ad_content;

        public static class AdContentBean {

            public String android_url;
            public String title1;
            public String title;
            public String article_id;
            public String img;
            public String reader;
            public String desc;
            public String url;
        }
    }

    public static class HealthBean {

        public String cat_id;
        public String mod_id;
        public String pid;
        public String sort;
        public String status;
        public String name;
        public List<Article> articles;

    }


    public static class TalkBean {

        public String talk_id;
        public String title;

        /**
         * This is the only constructor, so TalkBean has no no-argument constructor and every
         * instance starts with a title.
         */
        public TalkBean(String title) {
            this.title = title;
        }
    }
}
