/*
 * Holds one xuanfu entry with android, ios, img, title and web_url values, plus a web_url_en
 * counterpart.
 */
package com.vallavel.lida.ui.mvp.model;

public class ManageKuFuEntity {

    public XuanfuBean xuanfu;

    public static class XuanfuBean {

        public String android;
        public String ios;
        public String img;
        public String title;
        public String web_url;
        public String web_url_en;
    }
}
