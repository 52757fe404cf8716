/*
 * Variant of the IndexTask shape where day is an int and each task holds a list of content
 * entries, each with title, image and zhu_key strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class IndexTaskText {
    public int day;
    public String obj_id;
    public List<TaskBean> task;

    public static class TaskBean {
        public String type;
        public int num;
        public String settime;
        public String name;
        public String task_id;
        public List<TaskContentBean> task_content;

        public static class TaskContentBean {
            public String title;

            public String image;

            public List<String> zhu_key;
        }
    }
}
