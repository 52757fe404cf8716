/*
 * Groups six search result sections: article, course, quiz, twitter, user and zlan. Each section
 * is a nested bean with the same three fields: a name, a total and a data list. The sections
 * differ only in the row type that list holds. Twitter rows also carry comment and like lists, and
 * article, quiz and twitter rows carry image lists. Nothing here is computed. Any section field or
 * list stays null until it is assigned.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class SearchAll {

    /**
     * Each section field stays null until it is assigned, so a caller reading article.data must
     * check article first.
     */
    public ArticleBean article;
    public CourseBean course;
    public QuizBean quiz;
    public TwitterBean twitter;
    public UserBean user;
    public ZlanBean zlan;

    public static class UserBean {
        public String name;
        /**
         * total is held as text rather than a number, so any arithmetic on it needs parsing and
         * must allow for null or non-numeric values.
         */
        public String total;
        public List<DataBeanXXXX> data;

        /**
         * Row type for the user section. is_friend is its only int field, so it reads 0 when unset
         * while the String fields read null.
         */
        public static class DataBeanXXXX {

            public String user_name;
            public String user_avatar;
            public int is_friend;
            public String user_id;
            public String user_level;
            public String name;

        }
    }

    public static class ZlanBean {
        public String name;
        public String total;
        public List<DataBeanXXX> data;

        /**
         * Row type for the zlan section. Every field is held as a String, including price, likes
         * and reader_num.
         */
        public static class DataBeanXXX {

            public String column_id;
            public String lesson_title;
            public String image;
            public String name;
            public String realname;
            public String reader_num;
            public String desc;
            public String info;
            public String is_hot;
            public String lesson_id;
            public String lessoner_id;
            public String likes;
            public String price;
            public String status;
            public String updatetime;


        }
    }

    public static class TwitterBean {
        public String name;
        public String total;
        public List<DataBean> data;

        /**
         * This DataBean is a different class from the DataBean nested in CourseBean, QuizBean and
         * ArticleBean, so each must be referred to through its enclosing section.
         */
        public static class DataBean {

            public String twitter_id;
            public String obj_id;
            public String content;
            public String user_id;
            public String user_name;
            public String affix;
            public String affix_type;
            public String comment;
            /**
             * comment_list and like_list are kept separately from the comment and likes String
             * fields, and nothing here keeps a count in step with its list.
             */
            public List<CommentListBean> comment_list;
            public String from;
            public String is_friend;
            public String is_like;
            public List<LikeListBean> like_list;
            public String likes;
            public String name;
            public String position;
            public String position_x;
            public String position_y;
            public String status;
            public String talk_name;
            public String talk_type;
            public String task_id;
            public String time;
            public String user_avatar;
            public String user_level;
            public String zhuanfa_num;

            /**
             * images is declared as ArrayList rather than List, so only an ArrayList instance can
             * be assigned to it.
             */
            public ArrayList<String> images;
            public static class LikeListBean {
                public String data_id;
                public String user_avatar;
                public String user_id;

            }

            /**
             * One comment entry. It holds an f_user_id and f_user_name pair alongside user_id and
             * user_name.
             */
            public static class CommentListBean {
                public String comment;
                public String user_id;
                public String user_name;
                public String f_user_id;
                public String f_user_name;
                public String name;
                public String time;
                public String twitter_id;
                public String user_avatar;
                public String user_level;

            }
        }
    }

    public static class CourseBean {
        public String name;
        public String total;
        public List<DataBean> data;

        public static class DataBean {

            public String title;
            public String author_name;
            public String addtime;
            public String affix;
            public String affix_type;
            public String author;
            public String author_id;
            public String author_img;
            public String author_job;
            public String cat_id;
            public String content;
            public String image;
            public String is_buy;
            public String is_hot;
            public String likes;
            public String price;
            public String reader;
            public String sort;
            public String status;
            public String subtitle;
            public String zhuanti_id;

        }
    }

    public static class QuizBean {
        public String name;
        public String total;
        public List<DataBean> data;

        public static class DataBean {

            public String question;
            public String addtime;
            public String answer_num;
            public String cat_id;
            public String cat_name;
            public String name;
            public String num;
            public String quiz_id;
            public String status;
            public String user_avatar;
            public String user_id;
            public String user_level;
            public String user_name;
            public String web_url;

            /**
             * Quiz rows declare images as List, unlike the ArrayList used by article and twitter
             * rows.
             */
            public List<String> images;
        }
    }

    public static class ArticleBean {
        public String name;
        public String total;
        public List<DataBean> data;

        /**
         * The fields of this article row overlap those of SuperArticleEntity and SearchArticles,
         * but the three are separate classes with no shared parent.
         */
        public static class DataBean {

            public String article_id;
            public String title;
            public String image;
            public String addtime;
            public String affix;
            public String affix_type;
            public String author;
            public String cat_id;
            public String content;
            public String hot;
            /**
             * images is a list here, whereas SearchArticles declares images as a single String.
             */
            public ArrayList<String> images;
            public String is_hot;
            public String is_new;
            public String likes;
            public String mod_id;
            public String reader;
            public String share_num;
            public String sort;
            public String status;
            public String subtitle;
            public String type;
            public String update_time;
            public String user_id;
            public String web_url;
        }
    }
}
