/*
 * Question record with a nested answer block, where total is a String and list holds ListBean
 * entries. It matches TrainAnswers, except that each entry here adds images and the top level has
 * no cat_name.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class Wall {

    public String quiz_id;
    public String addtime;
    public String question;
    public String user_id;
    public String user_level;
    public String user_avatar;
    public String name;
    public String answer_num;
    public AnswerBean answer;

    public static class AnswerBean {

        public String total;
        public List<ListBean> list;

        public static class ListBean {

            public String answer_id;
            public String answer;
            public String user_id;
            public String is_hot;
            public String addtime;
            public String name;
            public String user_avatar;
            public String user_level;
            /**
             * images is a single String for each answer, whereas ZhiBo keeps images as a
             * List<String>.
             */
            public String images;
        }
    }
}
