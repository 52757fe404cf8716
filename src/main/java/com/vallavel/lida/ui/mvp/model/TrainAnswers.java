/*
 * Holds one question with its answers: answer nests a String total and a list of ListBean entries,
 * each with its own answer text and author fields. The shape matches Wall, except that cat_name
 * appears here and images appears on Wall's entries.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class TrainAnswers {

    public String quiz_id;
    public String addtime;
    public String question;
    public String name;

    public String user_id;
    public String user_level;
    public String user_avatar;
    public String cat_name;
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
        }
    }
}
