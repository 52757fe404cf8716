/*
 * Course record that also nests a PlayLogBean in play_log, a second course-shaped record with its
 * own flags and an extra value field. The outer and nested types share many field names but are
 * unrelated, so values can only move between them by copying each field.
 */
package com.vallavel.lida.ui.mvp.model;

public class TrainCourseNews {
    public String content;
    public String author;
    public String author_name;
    public String author_id;
    public String affix;
    public String affix_type;
    public String zhuanti_id;
    public String reader;
    public String cat_id;
    public String likes;
    public String is_hot;
    public String price;
    public int is_buy;
    public String addtime;
    public String sort;
    public String status;
    public String title;
    public String image;
    public String subtitle;
    public String author_job;
    /**
     * play_log holds one object and is null when never set.
     */
    public PlayLogBean play_log;
    public String author_img;

    public static class PlayLogBean {

        public String course_id;
        public String title;
        public String subtitle;
        public String image;
        public String content;
        public String author;
        public String affix;
        public String affix_type;
        public String cat_id;
        public String sort;
        public String status;
        public String addtime;
        public String price;
        public String reader;
        public String likes;
        public String is_hot;
        public int is_like;
        public int is_buy;
        public int is_collect;
        /**
         * value exists only on the nested record, not on the outer one.
         */
        public String value;
    }
}
