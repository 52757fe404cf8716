/*
 * Holds one post's details as text fields, plus is_like as an int and a like_list whose
 * LikeListBean entries each have data_id, user_id and user_avatar.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class FindPatDetials {

    public String dynam_id;
    public String user_id;
    public String title;
    public String addtime;
    public String status;
    public String type;
    public String image;
    public String likes;
    public String reader;
    public String comment;
    public String zhuanfa_num;
    public String affix;
    public String user_name;
    public String user_avatar;
    public String sub_title;
    public String is_hot;
    public int is_like;
    /**
     * Null until assigned, so callers must check it before iterating.
     */
    public List<LikeListBean> like_list;

    public static class LikeListBean {

        public String data_id;
        public String user_id;
        public String user_avatar;
    }
}
