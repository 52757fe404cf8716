/*
 * Holds int key and count, a test_id, a title and a QuestionBean whose content list holds
 * ContentBean entries of three Strings; it is NeedTextDemo without read_num, type and bg_img.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class NeedTextDetail {

    public int key;
    public int count;
    public String test_id;
    public String title;
    public NeedTextDetail.QuestionBean question;

    public static class QuestionBean{
        public List<NeedTextDetail.QuestionBean.ContentBean> content;
        public String image;
        public String title;

        public static class ContentBean{
            public String x_type;
            public String x_title;
            public String x_value;

        }
    }
}
