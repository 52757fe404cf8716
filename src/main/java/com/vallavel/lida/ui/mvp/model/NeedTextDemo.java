/*
 * Holds one test whose QuestionBean lists ContentBean options, each made of x_type, x_title and
 * x_value; key and count are ints that start at 0. It has NeedTextDetail's shape plus read_num,
 * type and bg_img.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class NeedTextDemo {

    public int key;
    public int count;
    public String read_num;
    public String test_id;
    public String type;
    public String title;
    public String bg_img;
    public NeedTextDemo.QuestionBean question;

    public static class QuestionBean{
        public List<NeedTextDemo.QuestionBean.ContentBean> content;
        public String image;
        public String title;

        public static class ContentBean{
            public String x_type;
            public String x_title;
            public String x_value;

        }
    }
}
