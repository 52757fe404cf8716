/*
 * Pairs one QuestionBean with a List of AnswerBean entries. Both nested classes are static and
 * keep their images as an ArrayList of strings.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAllContent {

    public QuestionBean question;
    public List<AnswerBean> answer;

    public static class QuestionBean {

        public String cat_name;
        public String question;
        public String user_avatar;
        public String user_id;
        public String user_level;
        public String name;
        public String addtime;
        /**
         * answer_num is a String held apart from the answer list, and no code here keeps the two
         * in step.
         */
        public String answer_num;
        public ArrayList<String> images;
    }

    public static class AnswerBean {

        public String addtime;
        public String answer;
        public String is_hot;
        public String user_avatar;
        public String user_id;
        public String user_level;
        public String name;
        public String answer_id;
        public ArrayList<String> images;
    }
}
