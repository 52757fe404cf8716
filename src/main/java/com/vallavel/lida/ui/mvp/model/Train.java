/*
 * Groups three parts under one Train object: a kecheng list of KechengBean, a zhuanlan list of
 * ZhuanlanBean, and one GuanggaoBean whose ad_content list nests AdContentBean items. Every nested
 * type is a static class with public fields and no logic, so any of them can be created without a
 * Train instance.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class Train {

    public List<KechengBean> kecheng;
    public List<ZhuanlanBean> zhuanlan;
    public GuanggaoBean guanggao;

    public static class GuanggaoBean {

        public String ad_id;
        public String ad_title;
        public String ad_brief;
        public String ad_click;
        public String ad_addtime;
        public String ad_endtime;
        public String ad_state;
        public List<AdContentBean> ad_content;

        public static class AdContentBean {

            public String title1;
            public String desc;
            public String img;
            /**
             * url is typed Object, so callers must check its runtime type before using it.
             */
            public Object url;

        }
    }

    public static class KechengBean {

        public String course_id;
        public String title;
        public String subtitle;
        public String image;
        public String author_id;
        public String affix_type;
        public String price;
        public String reader;
        /**
         * is_buy and is_collect are ints, unlike the String fields around them, and read 0 when
         * never set.
         */
        public int is_buy;
        public String zhuanti_id;
        public String author_img;
        public String author_name;
        public String author_job;
        public String author_desc;
        public int is_collect;
    }

    public static class ZhuanlanBean {

        public String name;
        public String column_id;
        public String desc;
        public String image;
        public String reader_num;
        public String price;
    }
}
