/*
 * Groups one banner object and three lists whose element types each wrap a single image string;
 * only the SuipaiBean elements also carry an id.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class NewFind {

    public BannerBean banner;
    public List<TuijianBean> tuijian;
    public List<ZhutiBean> zhuti;
    public List<SuipaiBean> suipai;

    public static class TuijianBean {

        public String img;
    }

    public static class ZhutiBean {

        public String img;
    }

    public static class BannerBean {

        public String img;
    }

    public static class SuipaiBean {

        public String image;
        public String dynam_id;
    }
}
