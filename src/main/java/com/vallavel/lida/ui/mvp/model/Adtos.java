/*
 * Ad slot shape holding a state, a scroll flag and a list of content items, each with an image,
 * text, links, a sort value and an article id.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class Adtos {

    public String ad_state;
    public String is_scroll;
    public List<AdContentBean> ad_content;

    public static class AdContentBean {

        public String img;
        public String desc;
        public String url;
        public String android_url;
        public String sort;
        public String title1;
        public String article_id;

    }
}
