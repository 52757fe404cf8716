/*
 * Pairs one ColumnBean summary with a list of LessonBean entries; both nested types are static,
 * field-only classes, with is_buy, is_like and is_collect as ints and the rest as Strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class TrainColumMore {

    public ColumnBean column;
    public List<LessonBean> lesson;

    public static class ColumnBean {

        public String column_id;
        public String name;
        public String image;
        public String price;
        public int is_buy;
    }

    public static class LessonBean {

        public String lesson_id;
        public String title;
        public String subtitle;
        public String image;
        public String addtime;
        public String reader;
        public String likes;
        public String affix_type;
        public String is_read;
        public int is_like;
        public int is_collect;
    }
}
