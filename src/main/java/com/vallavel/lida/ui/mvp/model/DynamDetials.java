/*
 * Holds one post with its counters, user fields, and nested comment and like lists.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class DynamDetials {

    public String dynam_id;
    public String status;
    public String is_hot;
    public String sort;
    public String title;
    public String sub_title;
    public String image;
    public String reader;
    public String addtime;
    public String type;
    public String comment;
    public String zhuanfa_num;
    public String likes;
    public String user_id;
    public String user_avatar;
    public String user_name;
    public int is_like;
    /**
     * affix is a List<String> here, unlike the single-String affix in other models, so code
     * copying between them must convert.
     */
    public List<String> affix;
    public List<CommentListBean> comment_list;
    public List<LikeListBean> like_list;
    /**
     * Public text fields plus an int is_like that defaults to 0.
     */
    public static class CommentListBean {

        public String addtime;
        public String f_user_id;
        public String comment;
        public String likes;
        public String user_name;
        public int is_like;
        public String user_avatar;
        public String f_user_name;
        public String comment_id;
        public String name;
        public String user_level;
        public String user_id;

    }
    /**
     * Has the same three String fields as ConditionLikeItem but is a separate type, so values must
     * be copied field by field.
     */
    public static class LikeListBean{
        public String user_id;
        public String data_id;
        public String user_avatar;
    }
}
