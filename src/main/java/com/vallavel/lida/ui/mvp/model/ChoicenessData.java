/*
 * A nested record with an ad block, a list of hot articles and a list of talk titles. Unlike in
 * Choiceness, ad_content here is a plain list of strings and HotBean carries its own article
 * fields.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class ChoicenessData {
    public AdBean ad;
    public List<HotBean> hot;
    public List<TalkBean> talk;


    public static class AdBean {

        public String ad_state;
        public List<String> ad_content;
    }

    public static class HotBean {

        public String article_id;
        public String title;
        public String subtitle;
        public String image;
        public String type;
        public String affix;
        public String affix_type;
        public String author;
        public String hot;
        public String status;
        public String addtime;
        public String is_hot;
        public String is_new;
        public String likes;
        public String content;
        public String sort;
        public String web_url;
        public String reader;
        public String user_id;
        public String cat_id;
        public String images;
    }

    /**
     * Holds only a title and has the default no-argument constructor.
     */
    public static class TalkBean {

        public String title;
    }
}
