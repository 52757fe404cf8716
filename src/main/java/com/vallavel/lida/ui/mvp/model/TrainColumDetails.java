/*
 * Describes one column with its author fields and price, together with a single nested LessonBean
 * in lesson. That LessonBean is a separate type from TrainColumMore.LessonBean, even though their
 * fields overlap.
 */
package com.vallavel.lida.ui.mvp.model;

public class TrainColumDetails {

    public String column_id;
    public String name;
    public String image;
    public String info;
    public String reader_num;
    public String lessoner_id;
    public String author_img;
    public String author_job;
    public String author_name;
    public String status;
    public String price;
    public String is_hot;
    public String likes;
    public String desc;
    public int is_buy;
    /**
     * lesson holds one object, not a list, and is null when never set.
     */
    public LessonBean lesson;

    public static class LessonBean {

        public String lesson_id;
        public String title;
        public String subtitle;
        public String image;
        public String affix;
        public String addtime;
        public String reader;
        public String is_read;
        public String likes;
        public int is_collect;
        public int is_like;
    }
}
