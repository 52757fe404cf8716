/*
 * Holds a day and the TaskBean entries for it. Each entry carries a nested TaskContentBean.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

/**
 * 展翅计划任务列表
 */
public class Task {

    public String day;
    public List<TaskBean> task;


    public static class TaskBean {

        public String task_id;
        public String obj_id;
        public String type;
        public String name;
        public String settime;
        public String day;
        public TaskContentBean task_content;


        public static class TaskContentBean {
            public String title;
            public String subtitle;
            public List<String> images;
            public int is_like;
            public int is_collect;
            /**
             * addtime is a boolean here, so it holds only true or false and defaults to false,
             * unlike the String addtime fields elsewhere.
             */
            public boolean addtime;
        }
    }
}
