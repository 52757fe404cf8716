/*
 * Holds one search response split into four result groups. Each group has a total kept as text and
 * a list of its own bean type. The totals and lists are separate fields, and nothing here ties a
 * total to the size of its list. All four lists start null.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class FindSearch {

    public String tuijian_total;
    public String suipai_total;
    public String article_total;
    public String recipo_total;
    public List<TuijianBean> tuijian;
    public List<SuipaiBean> suipai;
    public List<ArticleBean> article;
    public List<RecipoBean> recipo;

    /**
     * Has the same fields, in the same order, as FindRecommended and SuipaiBean.
     */
    public static class TuijianBean {

        public String dynam_id;
        public String user_name;
        public String user_id;
        public String title;
        public String sub_title;
        public String type;
        public String addtime;
        public String sort;
        public String status;
        public String image;
        public String is_hot;
        public String comment;
        public String zhuanfa_num;
        public String likes;
        public String user_avatar;
        public int is_like;
        public String affix;
    }

    public static class SuipaiBean {

        public String dynam_id;
        public String user_name;
        public String user_id;
        public String title;
        public String sub_title;
        public String type;
        public String addtime;
        public String sort;
        public String status;
        public String image;
        public String is_hot;
        public String comment;
        public String zhuanfa_num;
        public String likes;
        public String user_avatar;
        public int is_like;
        public String affix;
    }

    /**
     * Has the same text fields as FindArticle.
     */
    public static class ArticleBean {

        public String article_id;
        public String addtime;
        public String type;
        public String affix_type;
        public String title;
        public String reader;
        public String likes;
        public String subtitle;
        public String image;
        public String web_url;
    }

    /**
     * Differs from the other groups: it adds cat_id, content and keyword, and zhu_key is a list of
     * strings rather than a single value.
     */
    public static class RecipoBean {

        public String recipo_id;
        public String cat_id;
        public String user_id;
        public String title;
        public String likes;
        public String reader;
        public String comment;
        public String image;
        public String addtime;
        public String sort;
        public String status;
        public String content;
        public String sub_title;
        public String is_hot;
        public String user_name;
        public String user_avatar;
        public int is_like;
        /**
         * Null until assigned, like the outer lists.
         */
        public List<String> zhu_key;
        public String zhuanfa_num;
        public String keyword;
    }
}
