/*
 * Holds one article with many text counters and flags, plus three nested lists: like entries,
 * comment entries and RecipoListBean entries. Counts such as likes and reader are Strings, while
 * is_like and is_collect are ints that default to 0.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class DishArticleEntity {

    public String article_id;//文章id
    public String title;//文章标题
    public String subtitle;//文章副标题
    public String cat_id;//文章类型
    public String user_id;
    public String image;//文章封面
    /**
     * images is one String, separate from the cover field image, so any splitting into several
     * values is left to callers.
     */
    public String images;
    public String content;
    //附件
    public String affix;
    public String affix_type;
    //点赞数量
    public String likes;
    //评论数量
    public String comment;
    //转发数量
    public String share_num;
    //发表时间
    public String addtime;
    //排序
    public String sort;
    //是否热门
    public String is_hot;
    //是否是最新
    public String is_new;
    //状态
    public String status;
    //文章点击量
    public String reader;

    public String update_time;//文章更新时间

    public int is_like;

    public int is_collect;

    public String type;

    public String web_url;

    /**
     * hot is a separate String from is_hot; nothing here keeps the two in step.
     */
    public String hot;


    /**
     * None of the three lists has an initializer, so each is null until assigned and must be
     * checked before iterating.
     */
    public List<LikeListBean> like_list;

    public List<CommentListBean> comment_list;

    public List<RecipoListBean> recipo_list;

    public static class LikeListBean {
        public String user_id;
        public String user_avatar;
        public String data_id;
    }

    /**
     * likes here is text while is_like is an int, so the two need different handling.
     */
    public static class CommentListBean {

        public String comment_id;
        public String name;
        public String user_id;
        public String user_level;
        public String user_avatar;
        public String f_user_name;
        public String f_user_id;
        public String addtime;
        public String comment;
        public String user_name;
        public int is_like;
        public String likes;
    }

    public static class RecipoListBean {

        public String recipo_id;
        public String user_id;
        public String user_name;
        public String user_avatar;
        public String title;
        public String sub_title;
        public String image;
        public String keyword;
        public String jiqiao;
        public String sort;
        public String likes;
        public String reader;
        public String is_hot;
        public int is_like;
        public String addtime;
        public String status;
        public String cat_id;
        public String zhuanfa_num;
        public String comment;
        /**
         * zhu_key is a list but zhu_val is a single String; nothing here checks how they line up.
         */
        public List<String> zhu_key;
        public String zhu_val;

    }
}
