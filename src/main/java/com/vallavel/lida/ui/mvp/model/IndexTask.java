/*
 * Describes a day's task list for an obj_id: each Task carries a settime, name, type, count and
 * one TaskContentBean with title, subtitle, images and like and collect flags.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class IndexTask {

    public String obj_id;
    public String day;
    public List<Task> task;

    public static class Task {
        public String settime;
        public String name;
        public String type;
        public int num;
        public String task_id;
        public TaskContentBean task;

        public static class TaskContentBean {
            public String title;
            public String subtitle;
            public List<String> images;
            public boolean addtime;
            public int is_like;
            public int is_collect;
        }

        /**
         * Alternative content shape that also carries image and zhu_key; the task field of Task is
         * typed TaskContentBean, not this class.
         */
        public static class Task_Content {
            public String image;
            public List<String> images;
            public List<String> zhu_key;
            public String subtitle;
            public boolean addtime;
            public String title;
            public int is_like;
            public int is_collect;
        }
    }

}
