/*
 * Holds one entry's detail with content blocks, a comment_list and a recipo_list of RecipoListBean
 * items; counts such as likes and reader are Strings, while is_like is an int.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class RecipoInfo {

    public String recipo_id;
    public String title;
    public String sub_title;
    public String image;
    public String user_id;
    public String user_name;
    public String user_avatar;
    public String likes;
    public String reader;
    /**
     * is_like is an int that defaults to 0 when never set, while likes beside it is a String, so
     * the two are read in different ways.
     */
    public int is_like;
    public String cat_id;
    public String is_hot;
    public String addtime;
    public String sort;
    public String status;
    public String comment;
    public String zhuanfa_num;
    public List<String> keyword;
    public List<String> zhu_key;
    public List<ContentBean> content;
    public List<CommentListBean> comment_list;
    public List<RecipoListBean> recipo_list;

    /**
     * zhu_val sits apart from zhu_key; nothing here keeps the two lists the same length.
     */
    public List<String> zhu_val;

    public static class ContentBean {

        public String img;
        public String title;
    }

    /**
     * Has both name and user_name, and an int is_like that defaults to 0 beside a String likes.
     */
    public static class CommentListBean {

        public String comment_id;
        public String user_id;
        public String name;
        public String user_avatar;
        public String user_level;
        public String comment;
        public String f_user_id;
        public String f_user_name;
        public String addtime;
        public String likes;
        public String user_name;
        public int is_like;
    }

    /**
     * Carries keyword and content as single Strings, while the outer class keeps keyword as a list
     * and content as a list of ContentBean.
     */
    public static class RecipoListBean {

        public String recipo_id;
        public String cat_id;
        public String title;
        public String sub_title;
        public String image;
        public String keyword;
        public String content;
        public String comment;
        public String status;
        public String user_id;
        public String user_name;
        public String user_avatar;
        public String addtime;
        public String is_hot;
        public String likes;
        public String reader;
        public String sort;
        public int is_like;
        public String zhuanfa_num;
        public List<String> zhu_key;

    }
}
